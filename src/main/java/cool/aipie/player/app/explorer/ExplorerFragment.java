/*
 * Hosts a four-page pager of pickers (recent, favourites, media, and a file browser) and relays
 * whatever any page picks to the callback this fragment was given. onCreate builds a forwarding
 * callback and the adapter; createFragment hands that callback to each new page, and pages
 * restored by the fragment manager receive it in onCreate. onCreateView sets the adapter and
 * labels the tabs by position, so the labels, the page order in createFragment and the count of 4
 * must stay in step. jumpToFolder switches to the file page after leaving it a preset path.
 */
package cool.aipie.player.app.explorer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import cool.aipie.player.app.R;
import cool.aipie.player.app.explorer.favour.FavourFragment;
import cool.aipie.player.app.explorer.files.FilesFragment;
import cool.aipie.player.app.explorer.media.MediaFragment;
import cool.aipie.player.app.explorer.recent.RecentFragment;

public class ExplorerFragment extends FileSelectableFragment {

  /**
   * Shared by every page; it relays to mSelectedCallback, which the host must set through
   * setCallback before any page reports.
   */
  private FileSelectedCallback mFileSelectedCallback;
  private TabLayout tl_explorer_tab;
  private ViewPager2 vp2_explorer_content;

  private ExplorerAdapter mExplorerAdapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mFileSelectedCallback = new FileSelectedCallback() {
      @Override
      public void onSelected(String path) {
        // mSelectedCallback is read at call time, so a callback the host sets after onCreate still
        // receives page events.
        mSelectedCallback.onSelected(path);
      }

      @Override
      public void onConfirmAnd(String path) {
        // The files page reports null when the pager destroys it; that is no choice, so the
        // selector stays open.
        if (path != null) {
          mSelectedCallback.onConfirmAnd(path);
        }
      }
    };
    // Pages restored after a configuration change or process death are made by the fragment
    // manager, not by createFragment, so they get the forwarding callback here.
    for (Fragment page : getChildFragmentManager().getFragments()) {
      ((FileSelectableFragment) page).setCallback(mFileSelectedCallback);
    }
    // The adapter is built on this fragment, so its pages live in this fragment's child fragment
    // manager and follow its lifecycle.
    mExplorerAdapter = new ExplorerAdapter(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    var root = inflater.inflate(R.layout.fragment_explorer, container, false);
    initView(root);
    vp2_explorer_content.setAdapter(mExplorerAdapter);
    // The mediator names tabs by position: 0 recent, 1 favourites, 2 media, 3 files; a position
    // outside 0 to 3 would keep an empty label.
    new TabLayoutMediator(tl_explorer_tab, vp2_explorer_content, new TabLayoutMediator.TabConfigurationStrategy() {
      @Override
      public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        switch (position) {
          case 0:
            tab.setText(R.string.common2_recent_media);
            break;
          case 1:
            tab.setText(R.string.common2_favour);
            break;
          case 2:
            tab.setText(R.string.common2_media);
            break;
          case 3:
            tab.setText(R.string.common2_file);
            break;
        }
      }
    }).attach();
    return root;
  }

  private void initView(View root) {
    tl_explorer_tab = root.findViewById(R.id.tl_explorer_tab);
    vp2_explorer_content = root.findViewById(R.id.vp2_explorer_content);
  }

  /**
   * Stores the path in FilesFragment's static field and then switches to position 3, the file
   * page. It needs onCreateView to have run first, because the pager field is only assigned there.
   */
  public void jumpToFolder(String sPresetPath) {
    FilesFragment.sPresetPath = sPresetPath;
    vp2_explorer_content.setCurrentItem(3);
  }

  /**
   * The class is inner rather than static so that createFragment can reach mFileSelectedCallback
   * and pass ExplorerFragment.this to the favourites page.
   */
  public class ExplorerAdapter extends FragmentStateAdapter {

    public ExplorerAdapter(Fragment fragment) {
      super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
      FileSelectableFragment fragment;
      switch (position) {
        case 0:
          fragment = new RecentFragment();
          break;
        case 1:
          // The favourites page gets this explorer so that tapping a folder there can call
          // jumpToFolder.
          fragment = new FavourFragment(ExplorerFragment.this);
          break;
        case 2:
          fragment = new MediaFragment();
          break;
        // Position 3, and any position outside 0 to 2, gets the file browser page.
        default:
          fragment = new FilesFragment(FilesFragment.MODE_FILE, true);
      }
      // The callback is set before the page is returned, so the page's first report already
      // reaches the forwarder.
      fragment.setCallback(mFileSelectedCallback);
      return fragment;
    }

    @Override
    public int getItemCount() {
      // Must equal the number of tab labels and of cases in createFragment.
      return 4;
    }
  }
}
