/*
 * Lets the user browse the filesystem as a list and pick a file, or a folder in select-folder
 * mode, or type a name for a new entry. The chosen path goes back to the caller in the intent's
 * extras with RESULT_OK. onCreate reads its options from the launching intent, wires the buttons
 * and lists the start folder. listDirectory rebuilds the parallel lists paths and items so that
 * adapter row N maps to paths.get(N). onListItemClick and the Back key navigate by calling it
 * again, and scrollPositions lets a move up restore the row the user had clicked.
 */
package com.ralreria.magicvip.activities;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import strings.StringDecoder;

import com.ralreria.magicvip.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

public class FileDialog extends ListActivity {
    /**
     * Absolute path of the external storage directory, assigned once in the static block.
     * listDirectory falls back to it when a folder cannot be listed, and from any other folder it
     * adds a shortcut row leading here.
     */
    public static final String ROOT_PATH;
    /**
     * Set from the intent. When true, a readable folder that is clicked becomes selectedFile, and
     * the start path is preselected.
     */
    public boolean selectFileMode = false;
    public String currentPath = StringDecoder.decode(-141939534133L);
    /**
     * Path strings parallel to items: index N holds the target of list row N, counting the leading
     * shortcut rows.
     */
    public ArrayList paths = null;

    /**
     * Read from the intent. The value 1 hides the new-entry button and, together with autoConfirm,
     * also hides the select panel.
     */
    public int mode = 0;

    /**
     * Suffixes compared case-insensitively with endsWith. When this is null every file is shown,
     * and folders are never filtered.
     */
    public String[] fileFilters = null;

    /**
     * The path the select button returns. It stays null until a file, or in selectFileMode a
     * folder, is chosen.
     */
    public File selectedFile;
    public TextView pathView;
    public TextView promptView;
    public EditText fileNameInput;
    public ArrayList<HashMap<String, Object>> items;
    public InputMethodManager inputMethodManager;
    public LinearLayout selectLayout;
    public LinearLayout createLayout;
    public Button selectButton;
    /**
     * Parent of the folder listed last, set whenever listDirectory adds the parent row. Back
     * navigation and the scroll restore on a move up both rely on it.
     */
    public String parentPath;
    /**
     * Maps a folder path to the row index last clicked in that folder.
     */
    public final HashMap<String, Integer> scrollPositions = new HashMap<>();
    /**
     * When true, clicking a file presses select at once, and the select and create panels are not
     * reset on each click.
     */
    public boolean autoConfirm = false;
    /**
     * When true, the location is shown in the window title and pathView is hidden.
     */
    public boolean useWindowTitle = false;

    static {
        StringDecoder.decode(-1048177633589L);
        StringDecoder.decode(-1112602143029L);
        StringDecoder.decode(-1172731685173L);
        StringDecoder.decode(-1198501488949L);
        StringDecoder.decode(-1215681358133L);
        StringDecoder.decode(-1353120311605L);
        StringDecoder.decode(-1456199526709L);
        StringDecoder.decode(-1516329068853L);
        StringDecoder.decode(-1567868676405L);
        StringDecoder.decode(-1576458610997L);
        StringDecoder.decode(-1640883120437L);
        ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Shows the shortcut rows first, then the folders, then the files that pass fileFilters, each
     * group sorted by name. Rows and paths must be appended in the same order, because clicks look
     * up paths by row position.
     */
    public final void listDirectory(String newDirectory) {
        // A shorter new path counts as a move up. For example, going from /sdcard/Music (13 chars)
        // to /sdcard (7) gives 1, so the row saved for parentPath is selected again at the end. A
        // move down starts at the top.
        int directoryUpIndex = newDirectory.length() < this.currentPath.length() ? 1 : 0;
        Integer scrollPosition;
        if (directoryUpIndex != 0) {
            scrollPosition = this.scrollPositions.get(this.parentPath);
        } else {
            scrollPosition = 0;
        }

        this.currentPath = newDirectory;

        ArrayList<String> newStringItems = new ArrayList<>();
        this.paths = new ArrayList();
        this.items = new ArrayList<>();
        File directory = new File(this.currentPath);
        File[] directories = directory.listFiles();
        String rootPath = FileDialog.ROOT_PATH;
        // listFiles returns null for a path that is not a listable directory. The listing then
        // falls back to ROOT_PATH, and currentPath is overwritten so the location text shows where
        // the user actually is.
        if (directories == null) {
            this.currentPath = rootPath;
            directory = new File(this.currentPath);
            directories = directory.listFiles();
        }
        this.setLocationText(R.string.file_dialog_location, this.currentPath);
        // Outside ROOT_PATH, the first row jumps back to it. Its label goes to items and its
        // target to paths, so the two lists stay aligned at index 0.
        if (!this.currentPath.equals(rootPath)) {
            newStringItems.add(StringDecoder.decode(-764709792053L));
            this.addItem(R.drawable.file_dialog_folder, StringDecoder.decode(-811954432309L));
            this.paths.add(rootPath);
        }
        // The parent row comes next unless currentPath equals the decoded marker. Its index is 0
        // or 1, depending on whether the root row was added.
        if (!this.currentPath.equals(StringDecoder.decode(-859199072565L))) {
            newStringItems.add(StringDecoder.decode(-867789007157L));
            this.addItem(R.drawable.file_dialog_folder, StringDecoder.decode(-884968876341L));
            this.paths.add(directory.getParent());
            this.parentPath = directory.getParent();
        }
        // TreeMaps keyed by name keep each group in String natural order, which is case-sensitive,
        // so "B" sorts before "a". Names are unique within one folder, so no entry overwrites
        // another.
        TreeMap<String, String> folders = new TreeMap<>();
        TreeMap<String, String> folderPaths = new TreeMap<>();
        TreeMap<String, String> files = new TreeMap<>();
        TreeMap<String, String> filePaths = new TreeMap<>();
        for (File f : directories) {
            if (f.isDirectory()) {
                String dirName = f.getName();
                folders.put(dirName, dirName);
                folderPaths.put(dirName, f.getPath());
            } else {
                String fileName = f.getName();
                String fileNameLwr = fileName.toLowerCase();
                // With filters set, a file is kept only if its lowercased name ends with some
                // lowercased filter. For example, the filter ".OVPN" keeps "client.ovpn".
                if (this.fileFilters != null) {
                    boolean contains = false;

                    for (int i = 0; i < this.fileFilters.length; i++) {
                        if (fileNameLwr.endsWith(this.fileFilters[i].toLowerCase())) {
                            contains = true;
                            break;
                        }
                    }
                    if (!contains) {
                        continue;
                    }
                }
                files.put(fileName, fileName);
                filePaths.put(fileName, f.getPath());
            }
        }
        newStringItems.addAll(folders.tailMap(StringDecoder.decode(-902148745525L)).values());
        newStringItems.addAll(files.tailMap(StringDecoder.decode(-906443712821L)).values());
        // Folder paths are appended before file paths, in the same sorted order in which the rows
        // are added below, so paths.get(N) still matches row N.
        this.paths.addAll(folderPaths.tailMap(StringDecoder.decode(-910738680117L)).values());
        this.paths.addAll(filePaths.tailMap(StringDecoder.decode(-915033647413L)).values());
        // The adapter binds the two decoded keys of each items map to the row's text and image
        // views, and addItem writes under the same keys.
        SimpleAdapter fileList = new SimpleAdapter(this, this.items, R.layout.file_dialog_row,
                new String[]{StringDecoder.decode(-970868222261L), StringDecoder.decode(-988048091445L)}, new int[]{R.id.fdrowtext, R.id.fdrowimage});

        for (String dir : folders.tailMap(StringDecoder.decode(-962278287669L)).values()) {
            this.addItem(R.drawable.file_dialog_folder, dir);
        }
        for (String file : files.tailMap(StringDecoder.decode(-966573254965L)).values()) {
            this.addItem(R.drawable.file_dialog_file, file);
        }
        fileList.notifyDataSetChanged();
        this.setListAdapter(fileList);
        // Only a move up selects the saved row, scrolling the list back to where the user clicked.
        // get returns null when no position was stored for that folder, and then nothing is
        // selected.
        if (scrollPosition != null && directoryUpIndex != 0) {
            this.getListView().setSelection(scrollPosition);
        }
    }

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        // The clicked row's position is looked up in paths, which relies on listDirectory keeping
        // paths and items aligned.
        File clickedFile = new File((String) this.paths.get(position));
        // Without autoConfirm, every click closes the create panel, shows the select panel, hides
        // the keyboard and disables select until a valid choice below enables it again.
        if (!this.autoConfirm) {
            this.createLayout.setVisibility(View.GONE);
            this.selectLayout.setVisibility(View.VISIBLE);
            this.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            this.selectButton.setEnabled(false);
        }
        if (clickedFile.isDirectory()) {
            this.selectButton.setEnabled(false);
            if (clickedFile.canRead()) {
                // The row is saved under the folder being left, so coming back up to this folder
                // scrolls to it.
                scrollPositions.put(this.currentPath, position);
                this.listDirectory((String) this.paths.get(position));
                // In selectFileMode the opened folder is itself the selection, so pressing select
                // after navigating returns it.
                if (selectFileMode) {
                    selectedFile = clickedFile;
                    v.setSelected(true);
                    selectButton.setEnabled(true);
                }
            } else {
                // The error dialog's only button uses NoOpClickListener, so pressing it just
                // closes the dialog.
                new AlertDialog.Builder(this)
                        .setIcon(R.drawable.error)
                        .setTitle(StringDecoder.decode(-1013817895221L) + clickedFile.getName() + StringDecoder.decode(-1022407829813L)
                                + this.getText(R.string.file_dialog_cant_read_folder))
                        .setPositiveButton(StringDecoder.decode(-1035292731701L), new NoOpClickListener())
                        .show();
            }
        } else {
            selectedFile = clickedFile;
            v.setSelected(true);
            selectButton.setEnabled(true);
            this.setLocationText(R.string.file_dialog_select, clickedFile.getPath());
            // With autoConfirm, a file click finishes at once through the select button's listener
            // and returns the path with RESULT_OK.
            if (this.autoConfirm) {
                this.selectButton.performClick();
            }
        }
    }

    /**
     * Appends one row under the keys the adapter maps to fdrowtext and fdrowimage. The matching
     * path must sit at the same index in paths.
     */
    public final void addItem(int imageId, String fileName) {
        HashMap<String, Object> newItem = new HashMap<>();
        newItem.put(StringDecoder.decode(-970868222261L), fileName);
        newItem.put(StringDecoder.decode(-988048091445L), imageId);
        this.items.add(newItem);
    }

    /**
     * In title mode only the location is shown, and the label resource id is ignored. Otherwise
     * pathView shows the label, a decoded separator and the location.
     */
    public final void setLocationText(int id, String location) {
        if (this.useWindowTitle) {
            this.setTitle(location);
        } else {
            this.pathView.setText(this.getText(id) + StringDecoder.decode(-751824890165L) + location);
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result defaults to cancelled with the original intent, so leaving any way other than
        // select or create reports RESULT_CANCELED.
        this.setResult(RESULT_CANCELED, this.getIntent());
        setContentView(R.layout.file_dialog_main);
        this.pathView = this.findViewById(R.id.fdPath);
        this.promptView = this.findViewById(R.id.fdPrompt);
        this.fileNameInput = this.findViewById(R.id.fdEditTextFile);
        // Options come from intent extras, and a missing boolean keeps the field's default of
        // false.
        this.autoConfirm = this.getIntent().getBooleanExtra(StringDecoder.decode(-150529468725L), this.autoConfirm);
        this.useWindowTitle = this.getIntent().getBooleanExtra(StringDecoder.decode(-253608683829L), this.useWindowTitle);
        if (this.useWindowTitle) this.pathView.setVisibility(View.GONE);
        String dialogPrompt = this.getIntent().getStringExtra(StringDecoder.decode(-391047637301L));
        if (dialogPrompt != null) {
            this.promptView.setText(dialogPrompt);
            this.promptView.setVisibility(View.VISIBLE);
        } else {
            this.promptView.setVisibility(View.GONE);
        }
        this.inputMethodManager = (InputMethodManager) this.getSystemService(StringDecoder.decode(-451177179445L));
        this.selectButton = this.findViewById(R.id.fdButtonSelect);
        this.selectButton.setEnabled(false);
        // Select puts selectedFile's path into the intent and finishes. With nothing chosen, the
        // click does nothing.
        this.selectButton.setOnClickListener(v -> {
            if (selectedFile != null) {
                getIntent().putExtra(StringDecoder.decode(-25975417141L), selectedFile.getPath());
                setResult(RESULT_OK, getIntent());
                finish();
            }
        });
        Button newDirButton = this.findViewById(R.id.fdButtonNew);
        // The new-entry button swaps to the create panel, clears the name field and focuses it.
        // The typed name is used only when create is pressed.
        newDirButton.setOnClickListener(v -> {
            createLayout.setVisibility(View.VISIBLE);
            selectLayout.setVisibility(View.GONE);

            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            selectButton.setEnabled(false);
            fileNameInput.setText(StringDecoder.decode(-77515024693L));
            fileNameInput.requestFocus();
        });
        this.mode = this.getIntent().getIntExtra(StringDecoder.decode(-507011754293L), 0);
        this.fileFilters = this.getIntent().getStringArrayExtra(StringDecoder.decode(-571436263733L));
        this.selectFileMode = this.getIntent().getBooleanExtra(StringDecoder.decode(-631565805877L), false);
        if (this.mode == 1) {
            newDirButton.setVisibility(View.GONE);
        }
        this.selectLayout = this.findViewById(R.id.fdLinearLayoutSelect);
        this.createLayout = this.findViewById(R.id.fdLinearLayoutCreate);
        this.createLayout.setVisibility(View.GONE);
        if (this.mode == 1 && this.autoConfirm) {
            this.selectLayout.setVisibility(View.GONE);
        }
        Button cancelButton = this.findViewById(R.id.fdButtonCancel);
        cancelButton.setOnClickListener(v -> {
            this.setResult(RESULT_CANCELED, this.getIntent());
            this.finish();
        });
        Button createButton = this.findViewById(R.id.fdButtonCreate);
        createButton.setOnClickListener(v -> {
            // Create returns currentPath joined to the typed name by a decoded separator, and an
            // empty name is ignored. Nothing is created on disk here, the caller receives only the
            // path.
            if (fileNameInput.getText().length() > 0) {
                getIntent().putExtra(StringDecoder.decode(-81809991989L), currentPath + StringDecoder.decode(-133349599541L) + fileNameInput.getText());
                setResult(RESULT_OK, getIntent());
                finish();
            }
        });
        String startPath = this.getIntent().getStringExtra(StringDecoder.decode(-695990315317L));
        if (startPath == null) {
            // When the intent has no start path, a decoded default is used.
            startPath = StringDecoder.decode(-743234955573L);
        }
        // In selectFileMode the start folder is preselected, so select works right away.
        if (this.selectFileMode) {
            this.selectedFile = new File(startPath);
            this.selectButton.setEnabled(true);
        }
        // This call must come last, because listDirectory reads fileFilters and pathView, which
        // are assigned above.
        this.listDirectory(startPath);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the create panel first, then goes up one level. Only at ROOT_PATH or at the
        // filesystem root, which has no parent, does it fall through to the default behavior.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Every Back press disables select, even when it then leaves the activity.
            this.selectButton.setEnabled(false);
            if (this.createLayout.getVisibility() == View.VISIBLE) {
                this.createLayout.setVisibility(View.GONE);
                this.selectLayout.setVisibility(View.VISIBLE);
            } else if (this.currentPath.equals(FileDialog.ROOT_PATH) || new File(this.currentPath).getParent() == null) {
                return super.onKeyDown(keyCode, event);
            } else {
                // parentPath comes from the last listing, so this goes up one level and restores
                // the row that was saved there.
                this.listDirectory(this.parentPath);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
