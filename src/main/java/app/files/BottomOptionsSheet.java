/*
 * Shows a bottom sheet with the details of one PDF and rows to share, rename, open or delete it.
 * The caller first passes the file through onFileAction, which fills the static name, size, date
 * and path fields and the change listener. setupDialog then copies those statics into the views,
 * works out folder and sends clicks on all four rows to onClick. Delete and rename work on folder
 * and report back through listener.onFileChanged("delete"), while open and share hand the path to
 * other activities through intents.
 */
package app.files;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_MyCreation_AA;
import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_Preview_AA;
import com.sytaZa.pdfcombinemixerOm.R;

import java.io.File;
import java.io.IOException;

import app.listener.FileActionListener;
import app.listener.FileChangeListener;

@SuppressLint("ValidFragment")
public class BottomOptionsSheet extends BottomSheetDialogFragment implements FileActionListener, View.OnClickListener {

    /**
     * These four are static, so every instance and the nested RenameDialog read whichever file was
     * set last by onFileEvent or onFileAction.
     */
    public static String name;
    public static String size;
    public static String date;
    public static String path;
    /**
     * Set by shareFile just before it builds the share intent.
     */
    public Uri uri;
    public RelativeLayout shareLayout;
    public RelativeLayout renameLayout;
    public RelativeLayout openLayout;
    public RelativeLayout deleteLayout;
    /**
     * Told "delete" after a delete or a successful rename; the delete and rename paths call it
     * without a null check, so it must be set by then.
     */
    public FileChangeListener listener;
    public TextView nameView;
    public TextView sizeView;
    public TextView dateView;
    public TextView pathView;
    /**
     * Null until setupDialog runs; delete and rename resolve file names against it.
     */
    public String folder;

    /**
     * Dismisses the fragment once the sheet has been dragged fully hidden, so no invisible sheet
     * is left attached.
     */
    public BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View view, int i) {
            if (i == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(View view, float v) {
        }
    };

    /**
     * The callback argument is ignored, so listener stays null until onFileAction or onAttach
     * sets it.
     */
    public BottomOptionsSheet(OwnerCallback owner) {
    }

    /**
     * The framework makes the sheet again through this when its activity is recreated.
     */
    public BottomOptionsSheet() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A sheet made again after a recreation has no listener yet, so it takes the new screen's.
        if (listener == null) {
            // The cast throws ClassCastException if the sheet is attached to any other activity.
            listener = ((Aprameya_MyCreation_AA) context).fileActionListener;
        }
    }

    /**
     * Unlike onFileAction, this sets only the file details and leaves listener unchanged.
     */
    @Override
    public void onFileEvent(String name, String date, String size, String path) {
        BottomOptionsSheet.path =path;
        BottomOptionsSheet.name = name;
        BottomOptionsSheet.date = date;
        BottomOptionsSheet.size = size;
    }

    @Override
    public void onFileAction(FileChangeListener listener, String name, String date, String size, String path) {
        BottomOptionsSheet.path = path;
        BottomOptionsSheet.name = name;
        BottomOptionsSheet.date = date;
        BottomOptionsSheet.size = size;
        this.listener = listener;
    }

    /**
     * Only the Delete button removes the file and notifies the listener; Cancel just closes the
     * alert, and the file stays.
     */
    public final void confirmDelete(final String fileName) {
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setMessage("Do you want to delete this file ?")
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BottomOptionsSheet.this.delete(fileName);
                        // Runs even when delete removed nothing, because delete reports no result.
                        BottomOptionsSheet.this.listener.onFileChanged("delete");
                    }
                }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        alertDialog.show();
    }

    /**
     * Resolves fileName against folder. A missing file is skipped, and the boolean from
     * File.delete and any exception are both dropped.
     */
    private void delete(String fileName) {
        try {
            File file = new File(folder, fileName);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Offers two ways to read filePath: the custom image opens Aprameya_Preview_AA and the default
     * layout opens an external viewer through openPDF. Each choice, and the close icon, dismisses
     * both this sheet and the dialog.
     */
    public void showPreviewDialog(final String filePath) {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(null);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.aprameya_pdfviewerdb, null);

        ImageView closeD = (ImageView) view.findViewById(R.id.closedb);
        closeD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                dialog.dismiss();
            }
        });
        LinearLayout pdfReader = (LinearLayout) view.findViewById(R.id.default_img);

        ImageView customreader = (ImageView) view.findViewById(R.id.custom_img);
        customreader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), Aprameya_Preview_AA.class);
                // The target activity gets its input through these statics, not through intent
                // extras, so they are set before startActivity.
                Aprameya_Preview_AA.fromSelection = false;
                Aprameya_Preview_AA.filePath = filePath;
                BottomOptionsSheet.this.startActivity(i);
                dismiss();
                dialog.dismiss();
            }
        });

        pdfReader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPDF(filePath);
                dismiss();
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Opens the PDF in an external viewer through a chooser; a failure is told in a toast.
     */
    public void openPDF(String filePath) {
        try {
            // getUriForFile throws if the path is not under a root configured for this authority;
            // the catch below turns that into the toast.
            Uri contentUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".files", new File(filePath));
            Intent target = new Intent(Intent.ACTION_VIEW);
            // The content URI, since a file URI throws on Android 7 and later.
            target.setDataAndType(contentUri, "application/pdf");
            // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
            target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            BottomOptionsSheet.this.startActivity(Intent.createChooser(target, "Open File"));
        } catch (Exception e) {
            Toast.makeText(getContext(), "Couldn't open file!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Edits the base name without its extension and renames the file to that name plus ".pdf"
     * inside folder, refusing a name that is already taken.
     */
    public class RenameDialog extends Dialog {
        public EditText nameEditText;
        public String originalPath;

        public RenameDialog(Context context, String name, String path) {
            super(context);
            this.originalPath = path;
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.setContentView(R.layout.aprameya_file_rename);
            TextView filename = (TextView) this.findViewById(R.id.txt_display_title);
            filename.setText(BottomOptionsSheet.name);
            this.nameEditText = (EditText) this.findViewById(R.id.filename);
            // Cuts at the last dot, so "report.v2.pdf" shows "report.v2"; a name without a dot
            // throws StringIndexOutOfBoundsException, which the rename branch of onClick catches,
            // so no dialog appears.
            this.nameEditText.setText(name.substring(0, name.lastIndexOf(".")));
            this.nameEditText.setOnTouchListener(new ClearTextOnTouch(this, BottomOptionsSheet.this));
            this.nameEditText.setOnFocusChangeListener(new RenameFocusListener(this, BottomOptionsSheet.this));
            Button save = (Button) this.findViewById(R.id.save);
            save.setOnClickListener(this.saveListener);
            Button cancel = (Button) this.findViewById(R.id.cancel);
            cancel.setOnClickListener(this.cancelListener);
        }

        public View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RenameDialog.this.dismiss();
            }
        };
        public View.OnClickListener saveListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected; a name of spaces passes and gives " .pdf".
                if (RenameDialog.this.nameEditText.getText().toString().isEmpty()) {
                    RenameDialog.this.nameEditText.setError("Enter file name !");
                } else {
                    try {
                        File from = new File(RenameDialog.this.originalPath);
                        // The target is always in folder with ".pdf" appended: typing "merged"
                        // gives folder + "merged.pdf", wherever the original file was.
                        File to = new File(BottomOptionsSheet.this.folder, RenameDialog.this.nameEditText.getText().toString() + ".pdf");
                        if (to.exists()) {
                            try {
                                // The toast tells the user; the IOException is thrown and caught
                                // at once only to print its stack trace, and the dialog stays
                                // open.
                                Toast.makeText(RenameDialog.this.getContext(), "File already exists!", Toast.LENGTH_SHORT).show();
                                throw new IOException("File already exists!");
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }
                            // renaming onto an existing file would overwrite it
                            return;
                        }
                        // renameTo reports failure by returning false, not by throwing. A success
                        // is reported to the listener with the same "delete" event a deletion
                        // sends, so the owner refreshes in both cases.
                        if (from.renameTo(to)) {
                            Toast.makeText(RenameDialog.this.getContext(), "File renamed successfully!", Toast.LENGTH_SHORT).show();
                            BottomOptionsSheet.this.listener.onFileChanged("delete");
                            System.out.println("File renamed successfully!");
                        } else {
                            Toast.makeText(RenameDialog.this.getContext(), "Couldn't rename file!", Toast.LENGTH_SHORT).show();
                            System.out.println("Couldn't rename file!");
                        }
                        // Runs after a success or a failure, so the media store looks at the
                        // target path either way; the dialog then closes in both cases.
                        MediaScannerConnection.scanFile(RenameDialog.this.getContext(), new String[]{to.getAbsolutePath()}, new String[]{"application/pdf"}, null);
                        RenameDialog.this.dismiss();
                    } catch (Exception e3) {

                    }
                }
            }
        };
    }

    /**
     * From Android 7 (API 24, N) a file URI passed to another app throws FileUriExposedException,
     * so newer versions share a FileProvider content URI.
     */
    public void shareFile(String filePath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".files", new File(filePath));
        } else {
            uri = Uri.fromFile(new File(filePath));
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("application/pdf");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without holding storage permission.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    /**
     * Each action reads the static path or name, so it acts on the file from the most recent
     * onFileAction.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.delete) {
            try {
                confirmDelete(BottomOptionsSheet.name);
                // The confirmation alert is a separate window, so it stays up after the sheet is
                // dismissed, and its buttons still use this fragment's folder and listener.
                dismiss();
            } catch (Exception e) {
            }
        } else if (id == R.id.open) {
            try {
                // Open does not dismiss the sheet here; the preview dialog's own buttons dismiss
                // both.
                showPreviewDialog(BottomOptionsSheet.path);
            } catch (Exception e) {
            }
        } else if (id == R.id.rename) {
            try {
                // Any failure, such as a name without a dot, is swallowed, and the sheet stays
                // open.
                RenameDialog renameDialog = new RenameDialog(getContext(), BottomOptionsSheet.name, BottomOptionsSheet.path);
                renameDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                renameDialog.show();
                dismiss();
            } catch (Exception e) {
            }
        } else if (id == R.id.share) {
            try {
                shareFile(BottomOptionsSheet.path);
                dismiss();
            } catch (Exception e) {
            }
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View view = View.inflate(getContext(), R.layout.aprameya_fragment_bottom_option, null);

        dialog.setContentView(view);
        // The app name resource is appended to the external storage root, with a trailing slash
        // that File(parent, child) tolerates.
        folder = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name) + "/";
        shareLayout = (RelativeLayout) view.findViewById(R.id.share);
        renameLayout = (RelativeLayout) view.findViewById(R.id.rename);
        openLayout = (RelativeLayout) view.findViewById(R.id.open);
        deleteLayout = (RelativeLayout) view.findViewById(R.id.delete);
        nameView = (TextView) view.findViewById(R.id.selfile_name);
        sizeView = (TextView) view.findViewById(R.id.fsize);
        dateView = (TextView) view.findViewById(R.id.fdate);
        pathView = (TextView) view.findViewById(R.id.fpath);
        // The views show the statics as they are at this moment; a later onFileAction does not
        // refresh them.
        nameView.setText(name);
        dateView.setText(date);
        sizeView.setText(size);
        pathView.setText(path);
        ImageView closeSheet = (ImageView) view.findViewById(R.id.closeSheet);
        closeSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // After setContentView the view's parent is the sheet container inside the dialog's
        // CoordinatorLayout; the cast depends on that layout.
        CoordinatorLayout.LayoutParams layoutParams = ((CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams());
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(sheetCallback);
        }
        ((View) view.getParent()).setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
        // All four rows share onClick, which dispatches on the clicked row's id.
        shareLayout.setOnClickListener(this);
        renameLayout.setOnClickListener(this);
        openLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
    }

    /**
     * It declares no methods and only types the constructor argument.
     */
    public interface OwnerCallback {
    }
}
