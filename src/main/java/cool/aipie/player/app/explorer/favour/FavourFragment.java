/*
 * Favourites page of the explorer: it lists stored favourite records with folders first, and turns
 * taps into navigation or a confirmed choice. Tapping a folder asks the parent ExplorerFragment to
 * open it on the file page, and tapping a file confirms it through the callback the explorer set.
 * Removing a row deletes the path from FavourStorage, reloads the list and notifies the removed
 * row and those after it. onResume reloads and re-sorts each time the page resumes, so favourites
 * changed elsewhere appear.
 */
package cool.aipie.player.app.explorer.favour;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cool.aipie.player.app.R;
import cool.aipie.player.app.componse.storage.FavourStorage;
import cool.aipie.player.app.explorer.ExplorerFragment;
import cool.aipie.player.app.explorer.FileSelectableFragment;
import cool.aipie.player.app.explorer.MediaRecord;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class FavourFragment extends FileSelectableFragment {

  private FavourAdapter mFavourAdapter;
  private RecyclerView rv_favour_content;
  /**
   * Either constructor may leave this set or unset, but onCreate always overwrites it with the
   * parent fragment.
   */
  private ExplorerFragment mExplorerFragment;

  /**
   * Used by ExplorerFragment's adapter; when the fragment manager restores the page it uses the
   * no-argument constructor instead.
   */
  public FavourFragment(ExplorerFragment explorerFragment) {
    mExplorerFragment = explorerFragment;
  }

  /**
   * Used by the fragment manager when it restores the page; the parent is then taken in onCreate.
   */
  public FavourFragment() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The pager hosts its pages in the explorer's child fragments, so the parent is the explorer.
    mExplorerFragment = (ExplorerFragment) getParentFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    var root = inflater.inflate(R.layout.fragment_favour, container, false);
    initView(root);
    mFavourAdapter = new FavourAdapter(new FavourAdapter.SelectedItemCallback() {
      @Override
      public void onSelected(String path) {
        if (new File(path).isDirectory()) {
          mExplorerFragment.jumpToFolder(path);
        } else {
          // A file confirms at once through the explorer's forwarder; it is not only recorded as a
          // selection.
          mSelectedCallback.onConfirmAnd(path);
        }
      }

      @Override
      public void onClickRemove(String path, int position) {
        FavourStorage.get().removeFavour(path);
        // The reload comes back in storage order; the folders-first sort is applied again only in
        // onResume.
        List<MediaRecord> records = FavourStorage.get().getRecords();
        mFavourAdapter.setRecordData(records);
        // First the removed row is animated out, then the rows from that position onward are
        // rebound so their captured positions shift down. For example, removing row 1 of 5 rebinds
        // the old row 2 as position 1.
        mFavourAdapter.notifyItemRemoved(position);
        mFavourAdapter.notifyItemRangeChanged(position, records.size());
      }
    });
    // Gives a single vertical list.
    rv_favour_content.setLayoutManager(new LinearLayoutManager(getContext()));
    rv_favour_content.setAdapter(mFavourAdapter);
    return root;
  }

  private void initView(View root) {
    rv_favour_content = root.findViewById(R.id.rv_favour_content);
  }

  @Override
  public void onResume() {
    super.onResume();
    // 把文件夹放到文件之前
    List<MediaRecord> records = FavourStorage.get().getRecords();
    // Collections.sort is stable and the comparator returns 0 for two items of the same kind, so
    // storage order holds within folders and within files. For example, a.mp4, dirB, c.mp3, dirD
    // becomes dirB, dirD, a.mp4, c.mp3.
    Collections.sort(records, (o1, o2) -> {
      // Each comparison checks the disk, and a path that no longer exists sorts as a file.
      var f1 = new File(o1.getSource());
      var f2 = new File(o2.getSource());
      if (f1.isDirectory() && !f2.isDirectory()) {
        return -1;
      } else if (f2.isDirectory() && !f1.isDirectory()) {
        return 1;
      }
      return 0;
    });
    // onResume follows onCreateView, so the adapter exists here; the whole list is replaced and
    // reordered, hence the full notifyDataSetChanged.
    mFavourAdapter.setRecordData(records);
    mFavourAdapter.notifyDataSetChanged();
  }
}
