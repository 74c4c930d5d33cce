/*
 * Builds the recent-files screen, an input box above a list of history records from
 * HistoryStorage. Tapping a row writes its source into the input box. Every change to the box's
 * text, whether typed, cleared or filled from a row, is passed on to mSelectedCallback, which
 * comes from FileSelectableFragment. Remove and favour taps change HistoryStorage or
 * FavourStorage, reload the records into the adapter and notify it.
 */
package cool.aipie.player.app.explorer.recent;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cool.aipie.player.app.R;
import cool.aipie.player.app.componse.storage.FavourStorage;
import cool.aipie.player.app.componse.storage.HistoryStorage;
import cool.aipie.player.app.explorer.FileSelectableFragment;
import cool.aipie.player.app.explorer.MediaRecord;

import java.util.List;

public class RecentFragment extends FileSelectableFragment {

    private EditText et_recent_input;
    private ImageView iv_recent_input_clear;
    private RecyclerView rv_recent_content;

    private RecentAdapter mRecentAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recent, container, false);
        initView(view);

        // 清空输入框
        iv_recent_input_clear.setOnClickListener(v -> et_recent_input.setText(""));
        et_recent_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
               // Runs once per text change, including the setText from a row tap, and always
               // passes the box's full current text.
               mSelectedCallback.onSelected(s.toString());
            }
        });

        // 文件列表
        mRecentAdapter = new RecentAdapter(new RecentAdapter.SelectedItemCallback() {
            @Override
            public void onSelected(String filename) {
                // The selection goes through the input box rather than straight to the callback;
                // the text watcher then forwards it.
                et_recent_input.setText(filename);
            }

            @Override
            public void onClickRemove(String path, int position) {
                HistoryStorage.get().removeRecord(path);
                List<MediaRecord> records = HistoryStorage.get().getRecords();
                mRecentAdapter.setRecordData(records);
                // Rows after the removed one move up by one, so they are rebound from position
                // onward and their listeners capture their new positions.
                mRecentAdapter.notifyItemRemoved(position);
                mRecentAdapter.notifyItemRangeChanged(position, records.size());
            }

            @Override
            public void onClickFavour(String path, int position) {
                // Toggles the favour state: a path already in favourites is removed, and any other
                // path is added.
                if (FavourStorage.get().isContain(path)) {
                    FavourStorage.get().removeFavour(path);
                } else {
                    FavourStorage.get().addFavour(path);
                }
                List<MediaRecord> records = HistoryStorage.get().getRecords();
                mRecentAdapter.setRecordData(records);
                // Rebinding from position onward redraws the tapped row's favour icon from the
                // updated FavourStorage.
                mRecentAdapter.notifyItemRangeChanged(position, records.size());
            }
        });
        mRecentAdapter.setRecordData(HistoryStorage.get().getRecords());

        rv_recent_content.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_recent_content.setAdapter(mRecentAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row from the list last set, so favour icons match FavourStorage each time
        // the screen is shown again.
        mRecentAdapter.notifyDataSetChanged();
    }



    private void initView(View view) {
        iv_recent_input_clear = view.findViewById(R.id.iv_recent_input_clear);
        et_recent_input = view.findViewById(R.id.et_recent_input);
        rv_recent_content = view.findViewById(R.id.rv_recent_content);
    }

}
