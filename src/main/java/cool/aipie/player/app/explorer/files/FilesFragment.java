/*
 * Browses the file system folder by folder from /storage/emulated/0/, listing subfolders first and
 * then files through a FilesAdapter. Control runs through update, which sets the current path,
 * lists it again from disk and fully refreshes the adapter; folder taps, the back arrow, back()
 * and the one-shot static preset path all go through it. In MODE_FILE a file tap reports its path
 * to mSelectedCallback, and in MODE_FOLDER the confirm and cancel buttons report the current
 * folder or null. onCreate restores mode and favour visibility from the arguments before
 * onCreateView reads them.
 */
package cool.aipie.player.app.explorer.files;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cool.aipie.player.app.R;
import cool.aipie.player.app.componse.storage.FavourStorage;
import cool.aipie.player.app.explorer.FileSelectableFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FilesFragment extends FileSelectableFragment {
    /**
     * Compared with mMode; with any other value the button bar keeps its layout visibility and
     * file taps report nothing.
     */
    public static int MODE_FOLDER = 1;
    public static int MODE_FILE = 0;
    /**
     * One-shot path: the next onResume of a FilesFragment opens it and then sets it back to null,
     * so it is applied only once.
     */
    public static String sPresetPath;
    private int mMode;
    private boolean mFavourItemVisible;
    /**
     * Start folder. File.getParent of it gives /storage/emulated, which update refuses, so this
     * folder acts as the top level.
     */
    private String mCurrentPath = "/storage/emulated/0/";
    private TextView tv_files_path;
    private RecyclerView rv_files_content;
    private ImageView iv_files_left;
    private Button btn_folder_selected_confirm;
    private Button btn_folder_selected_cancel;
    private LinearLayoutCompat llc_files_buttons;
    private FilesAdapter mFilesAdapter;
    /**
     * List built by the last update; favour toggles rebind from it without reading the disk again.
     */
    private List<FileEntity> mEntities;

    public FilesFragment(int mode, boolean favourItemVisible) {
        mMode = mode;
        mFavourItemVisible = favourItemVisible;
        // Kept as arguments too, so a page the fragment manager restores gets them back.
        Bundle arguments = new Bundle();
        arguments.putInt("mode", mode);
        arguments.putBoolean("favourItemVisible", favourItemVisible);
        setArguments(arguments);
    }

    /**
     * Used by the fragment manager when it restores the page, with the arguments saved above.
     */
    public FilesFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both constructors end in the same state because the fields are read back from the
        // arguments; requireArguments throws IllegalStateException if no arguments were set.
        mMode = requireArguments().getInt("mode");
        mFavourItemVisible = requireArguments().getBoolean("favourItemVisible");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_files, container, false);

        initView(view);

        if (mMode == MODE_FOLDER) {
            llc_files_buttons.setVisibility(View.VISIBLE);
            btn_folder_selected_confirm.setOnClickListener(view1 -> {
                // Confirm reports the folder currently shown, not any tapped row.
                mSelectedCallback.onConfirmAnd(mCurrentPath);
            });
            btn_folder_selected_cancel.setOnClickListener(view2 -> {
                // Cancel reports null, the same value onDestroy sends.
                mSelectedCallback.onConfirmAnd(null);
            });
        } else if (mMode == MODE_FILE) {
            llc_files_buttons.setVisibility(View.GONE);
        }

        // Moves to the parent folder; from the start folder the parent is /storage/emulated, which
        // update refuses, so nothing changes.
        iv_files_left.setOnClickListener(v -> update(getParentPath(mCurrentPath)));
        mFilesAdapter = new FilesAdapter(new FilesAdapter.SelectedItemCallback() {

            @Override
            public void onSelected(String file) {
                // In MODE_FOLDER file taps are ignored and only folder taps navigate.
                if (mMode == MODE_FILE) {
                    mSelectedCallback.onConfirmAnd(file);
                }
            }

            @Override
            public void onClickFolder(String folder) {
                update(folder);
            }

            @Override
            public void onClickFavour(String file, int position) {
                // Toggles by path string: a stored favour is removed, otherwise the path is added.
                if (FavourStorage.get().isContain(file)) {
                    FavourStorage.get().removeFavour(file);
                } else {
                    FavourStorage.get().addFavour(file);
                }
                mFilesAdapter.setData(mEntities);
                // Rebinds rows from the tapped position so the icon is drawn again from the new
                // FavourStorage state.
                mFilesAdapter.notifyItemRangeChanged(position, mEntities.size());
            }
        }, mFavourItemVisible);
        rv_files_content.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_files_content.setAdapter(mFilesAdapter);

        // Runs after the adapter is created because update calls setData and notify on it.
        update(mCurrentPath);

        return view;
    }

    /**
     * Returns false when already at the top level, where update refuses /storage/emulated; true
     * means the view moved up one folder.
     */
    public boolean back() {
        return update(getParentPath(mCurrentPath));
    }

    private boolean update(String path) {
        // Only this exact string is refused; for example, the start folder's parent stops here,
        // while any other path is shown.
        if (path.equals("/storage/emulated")) {
            return false;
        }
        mCurrentPath = path;
        tv_files_path.setText(mCurrentPath);

        mEntities = getFileByFolder(mCurrentPath);
        mFilesAdapter.setData(mEntities);
        // A full refresh is needed because the whole list was replaced, not edited.
        mFilesAdapter.notifyDataSetChanged();
        return true;
    }

    private List<FileEntity> getFileByFolder(String path) {
        List<FileEntity> list = new ArrayList<>();
        // listFiles returns null when the path is not a readable directory; the folder then shows
        // empty while mCurrentPath and the path text still change.
        File[] files = new File(path).listFiles();
        if (files == null) {
            return list;
        }
        // Two passes over the same array put all folders before all files; inside each group the
        // order is whatever listFiles returned, which is unspecified.
        for (File file : files) {
            if (file.isDirectory()) {
                FileEntity entity = new FileEntity(file.getAbsolutePath());
                entity.setIsFolder(file.isDirectory());
                list.add(entity);
            }
        }
        for (File file : files) {
            if (!file.isDirectory()) {
                FileEntity entity = new FileEntity(file.getAbsolutePath());
                entity.setIsFolder(file.isDirectory());
                list.add(entity);
            }
        }
        return list;
    }

    private String getParentPath(String currentPath) {
        // File normalizes the trailing slash, so /storage/emulated/0/ yields /storage/emulated.
        return new File(currentPath).getParent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a path set while this page was in the background is opened
        // when it comes back.
        if (sPresetPath != null) {
            update(sPresetPath);
            sPresetPath = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports null when the fragment is destroyed, the same result as cancel. A restored page
        // that a picker replaces before it gets a callback reports nothing.
        if (mSelectedCallback != null) {
            mSelectedCallback.onConfirmAnd(null);
        }
    }

    /**
     * Must run before the listener setup in onCreateView, which uses these fields.
     */
    private void initView(View view) {
        tv_files_path = view.findViewById(R.id.tv_files_path);
        rv_files_content = view.findViewById(R.id.rv_files_content);
        iv_files_left = view.findViewById(R.id.iv_files_left);
        btn_folder_selected_confirm = view.findViewById(R.id.btn_folder_selected_confirm);
        btn_folder_selected_cancel = view.findViewById(R.id.btn_folder_selected_cancel);
        llc_files_buttons = view.findViewById(R.id.llc_files_buttons);
    }
}
