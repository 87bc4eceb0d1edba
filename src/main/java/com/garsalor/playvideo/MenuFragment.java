/*
 * Builds the seven-row sliding menu and turns taps into actions. Most rows set MainActivity's
 * shared title and replace the content fragment through switchFragment, while the rate row opens
 * an app-store page and the exit row kills the process. Rows are IconInfo label and icon pairs
 * drawn by MenuAdapter, and onItemClick picks the action by comparing the tapped row's label to
 * string resources rather than by its position.
 */
package com.garsalor.playvideo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garsalor.playvideo.common.bean.IconInfo;
import com.garsalor.playvideo.module.main.MainFragment;
import com.garsalor.playvideo.module.page.LibraryPageFragment;
import com.garsalor.playvideo.module.setting.FeedbackFragment;
import com.garsalor.playvideo.module.setting.SettingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu fragment class
 *  it lists the menu items of the sliding menu
 * 	such as Home, Library.. and switches the content on click
 *
 */
public final class MenuFragment extends Fragment implements AdapterView.OnItemClickListener {
	/**
	 * Positions 0 to 6 are home, settings, library, feedback, rate, update and exit, in the order
	 * onCreateView adds them.
	 */
	private List menuItems;
    private MenuAdapter adapter;
    private ListView listView;

	public MenuFragment() {
		// The list starts empty; rows appear only once onCreateView has filled it.
		menuItems = new ArrayList();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup viewgroup, Bundle bundle) {
		View view = inflater
				.inflate(R.layout.menu_list, viewgroup, false);
		IconInfo home = new IconInfo();
		home.setLabel(getString(R.string.item_home));
		home.setIconImage(R.drawable.ic_home);
		menuItems.add(home);
		IconInfo setting = new IconInfo();
		setting.setLabel(getString(R.string.item_setting));
		setting.setIconImage(R.drawable.ic_settings);
		menuItems.add(setting);
		IconInfo library = new IconInfo();
		library.setLabel(getString(R.string.item_library));
		library.setIconImage(R.drawable.ic_library_videos);
		menuItems.add(library);
		IconInfo feedback = new IconInfo();
		feedback.setLabel(getString(R.string.item_feedback));
		feedback.setIconImage(R.drawable.ic_about);
		menuItems.add(feedback);
		IconInfo rate = new IconInfo();
		rate.setLabel(getString(R.string.item_rate));
		rate.setIconImage(R.drawable.ic_rate_app);
		menuItems.add(rate);
		IconInfo help = new IconInfo();
		help.setLabel(getString(R.string.item_update));
		help.setIconImage(R.drawable.ic_update);
		menuItems.add(help);
		IconInfo exit = new IconInfo();
		exit.setLabel(getString(R.string.item_exit));
		exit.setIconImage(R.drawable.ic_exit);
		menuItems.add(exit);
		listView = (ListView)view.findViewById(R.id.list_view);
		// The adapter shares this list, so its row count is the number of items added above.
		adapter = new MenuAdapter(getActivity(), menuItems);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		return view;
	}

	@Override
	public final void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
	}

    private void switchFragment(Fragment fragment) 
    {
        // Skips the switch when detached or when hosted by another activity; callers set the title
        // first, so the title still changes in that case.
        if(getActivity() == null || !(getActivity() instanceof MainActivity)) 
        {
            return;
        } else
        {
            MainActivity ca = (MainActivity)getActivity();
            ca.switchContent(fragment);
        }
    }

	@Override
	public final void onItemClick(AdapterView adapterview, View view,
			int position, long id) {
		
		
		// The position indexes menuItems directly, which matches the adapter's row order because
		// both use one list.
		IconInfo iconinfo = (IconInfo)menuItems.get(position);
        // Labels are compared in this chain order, so if two resources had the same text the
        // earlier branch would win; a tap on position 2 reaches the library branch first.
        if(iconinfo.getLabel().equals(getString(R.string.item_library)))
        {
        	MainActivity.titleText.setText(getString(R.string.item_library));
        	switchFragment(new LibraryPageFragment());
        } else
        if(iconinfo.getLabel().equals(getString(R.string.item_setting)))
        {
        	MainActivity.titleText.setText(getString(R.string.item_setting));
        	switchFragment(new SettingFragment());
        } else
        if(iconinfo.getLabel().equals(getString(R.string.item_feedback)))
        {
        	MainActivity.titleText.setText(getString(R.string.item_feedback));
        	switchFragment(new FeedbackFragment());
        } else
        if(iconinfo.getLabel().equals(getString(R.string.item_rate)))
        {
            try
            {
                // Any exception, such as no app able to open the store page, is printed and the
                // current screen stays as it was.
                Uri uri = Uri.parse("market://details?id=com.garsalor.playvideo");
                Intent viewIntent = new Intent(Intent.ACTION_VIEW,uri);
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(viewIntent);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        } else
        if(iconinfo.getLabel().equals(getString(R.string.item_update)))
        {
        	MainActivity.titleText.setText(getString(R.string.item_update));
        	// The update row shows the update title over the settings fragment.
        	switchFragment(new SettingFragment());
        } else
        if(iconinfo.getLabel().equals(getString(R.string.item_exit)))
        {
        	// Exits as the exit dialog's confirm button does.
        	Process.killProcess(Process.myPid());
        	getActivity().finish();
        }else
        if(iconinfo.getLabel().equals(getString(R.string.item_home)))
        {
        	MainActivity.titleText.setText(getString(R.string.item_home));
        	// A new MainFragment is created each time, and since MainActivity checks its content
        	// with instanceof, the back-key exit dialog applies again.
        	switchFragment(new MainFragment());
        }
		
	}
}
