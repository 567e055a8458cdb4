// Stand-in for the Facebook SDK's settings holder (no ad server here): c takes the Facebook app id.
package f.d;

public class k {
    public static String c;
}
