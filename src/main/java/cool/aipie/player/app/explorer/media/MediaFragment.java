/*
 * Lists every item MediaUtils.searchAllMedias finds for video and then for audio in one
 * RecyclerView, and reports a tapped item's path to mSelectedCallback. The list is built once in
 * each onCreateView and never searched again while the view lives. Favour taps toggle
 * FavourStorage by path and rebind from the tapped row, and onResume rebinds every row so the
 * favour icons match the current FavourStorage state.
 */
package cool.aipie.player.app.explorer.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cool.aipie.player.app.R;
import cool.aipie.player.app.componse.storage.FavourStorage;
import cool.aipie.player.app.explorer.FileSelectableFragment;
import cool.aipie.player.app.explorer.MediaRecord;
import cool.aipie.player.app.utils.MediaUtils;

import java.util.ArrayList;
import java.util.List;

public class MediaFragment extends FileSelectableFragment {
    private RecyclerView rv_media_content;
    private MediaAdapter mMediaAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media, container, false);

        initView(view);

        List<MediaRecord> records = new ArrayList<>();
        // Videos come first, then audio; the two results are appended as returned, with no merging
        // or sorting.
        records.addAll(MediaUtils.searchAllMedias(getContext(), "VIDEO"));
        records.addAll(MediaUtils.searchAllMedias(getContext(), "AUDIO"));

        mMediaAdapter = new MediaAdapter(new MediaAdapter.SelectedItemCallback() {

            @Override
            public void onSelected(String file) {
                // There is no mode here: every tap on a row reports its file.
                mSelectedCallback.onConfirmAnd(file);
            }

            @Override
            public void onClickFavour(String path, int position) {
                if (FavourStorage.get().isContain(path)) {
                    FavourStorage.get().removeFavour(path);
                } else {
                    FavourStorage.get().addFavour(path);
                }
                // The same list instance is set again, so the notify call below does the redraw.
                mMediaAdapter.setRecordData(records);
                mMediaAdapter.notifyItemRangeChanged(position, records.size());
            }
        });
        mMediaAdapter.setRecordData(records);
        rv_media_content.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_media_content.setAdapter(mMediaAdapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on onCreateView having created mMediaAdapter, which the fragment lifecycle runs
        // before onResume.
        mMediaAdapter.notifyDataSetChanged();
    }

    private void initView(View view) {
        rv_media_content = view.findViewById(R.id.rv_media_content);
    }
}
