/*
 * Keeps per-row check state for a BaseAdapter in one of two exclusive modes. Multi choice stores a
 * map from position to Boolean, and single choice stores one position or -1. setChecked, toggle
 * and restoreAllChecked change the state and then call notifyDataSetChanged, while
 * setCheckedNoRefreshUI lets subclasses change state without a redraw. setChecked, and toggle
 * through it, does nothing while checking is disabled, and disabling checking clears all state.
 * SimpleCheckItemListener routes a list view's item clicks into this state.
 */
package com.garsalor.playvideo.module.main.adapter.base;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class CheckableBaseAdapter extends BaseAdapter implements CheckableList {
    public static final int MODE_SINGLE_CHOICE = 1;
    public static final int MODE_MUTLE_CHOICE = 2;

    public static final int UNCHECKED_POSITION = -1;

    private int mAdapterChoiceMode = MODE_MUTLE_CHOICE;
    /**
     * Keys are Integer positions and values are Boolean. An unchecked row keeps a false entry
     * rather than being removed, so the map size can exceed the checked count.
     */
    private HashMap mCheckedMap = new HashMap();
    /**
     * Read and written only in single-choice mode.
     */
    private int mSingleCheckPosition = UNCHECKED_POSITION;

    private boolean mIsCheckEnable = true;

    // 目前只支持设置多选模式或单选模式，这两种模式互缺，默认多选模式
    public void setAdapterChoiceMode(int mode) {
        if (mAdapterChoiceMode != mode) {
            mAdapterChoiceMode = mode;
            // Switching modes wipes the map. The single position is reset only when switching into
            // multi choice; switching to single choice keeps whatever value it held.
            mCheckedMap.clear();
            if (mAdapterChoiceMode == MODE_MUTLE_CHOICE) {
                mSingleCheckPosition = UNCHECKED_POSITION;
            }
            notifyDataSetChanged();
        }
    }

    public int getAdapterChoiceMode() {
        return mAdapterChoiceMode;
    }

    /**
     * 获取选中的position
     * 注意： 该方法不会进行在循环检测的时去检测position下的项在适配器中是否可点击，只能间接的说明该position曾经被选中过
     * 想要获取的坐标对应的项一定是选中且可点击的，一定要加上 isPositionAvaliable(position)
     */
    public int[] getCheckedPositions() {
        int[] positions = null;
        if (mAdapterChoiceMode == MODE_MUTLE_CHOICE) {
            if (mCheckedMap.size() != 0) {
                // Initial capacity is half the map size with a floor of 10. For example, 30
                // entries give 15 and 6 entries give 10; the list still grows if more entries are
                // true.
                int initLength = mCheckedMap.size() / 2;
                if (initLength < 10) {
                    initLength = 10;
                }
                List<Integer> checkedPosition = new ArrayList<Integer>(initLength);
                Set<Map.Entry<Integer, Boolean>> entrySet = mCheckedMap.entrySet();
                for (Map.Entry<Integer, Boolean> entry : entrySet) {
                    // Only entries stored as true are returned; false entries left behind by
                    // unchecking are skipped.
                    if (entry.getValue()) {
                        checkedPosition.add(entry.getKey());
                    }
                }
                positions = new int[checkedPosition.size()];
                for (int i = 0; i < positions.length; i++) {
                    positions[i] = checkedPosition.get(i);
                }
                checkedPosition.clear();
                // HashMap iteration order is not positional, so the result is sorted ascending,
                // e.g. {7,2,5} becomes [2,5,7].
                Arrays.sort(positions);
            } else {
                positions = new int[0];
            }
        } else {
            if (mSingleCheckPosition == UNCHECKED_POSITION) {
                positions = new int[0];
            } else {
                positions = new int[]{mSingleCheckPosition};
            }
        }
        return positions;
    }

    @Override
    public long[] getCheckedIds() {
        // Returns null here; id-based selection is left to subclasses to override.
        return null;
    }

    @Override
    public String[] getCheckedStrIds() {
        return null;
    }

    public boolean isPositionAvaliable(int position) {
        // A position counts as available only inside 0..getCount()-1 and only when isEnabled
        // reports the row as enabled.
        return position <= getCount() - 1 && position >= 0
                && isEnabled(position);
    }

    @Override
    public void setChecked(int position, boolean value) {
        if (isCheckEnable()) {
            setCheckedNoRefreshUI(position, value);
            notifyDataSetChanged();
        }
    }

    protected void setCheckedNoRefreshUI(int position, boolean value) {
        // An unavailable position is forced to unchecked whatever value was asked for. In multi
        // mode this stores false; in single mode it clears the one selection, even if that
        // selection pointed at another row.
        if (!isPositionAvaliable(position)) {
            if (mAdapterChoiceMode == MODE_MUTLE_CHOICE) {
                mCheckedMap.put(position, false);
            } else {
                mSingleCheckPosition = UNCHECKED_POSITION;
            }
        } else {
            if (mAdapterChoiceMode == MODE_MUTLE_CHOICE) {
                mCheckedMap.put(position, value);
            } else {
                // Checking replaces any earlier single selection. Unchecking clears it even when a
                // different row was selected, e.g. with 3 selected, setChecked(5,false) leaves -1.
                mSingleCheckPosition = value ? position : UNCHECKED_POSITION;
            }
        }
    }

    @Override
    public int getCheckedCount() {
        int checkCount = 0;
        if (mAdapterChoiceMode == MODE_MUTLE_CHOICE) {
            Set<Map.Entry<Integer, Boolean>> entrySet = mCheckedMap.entrySet();
            for (Map.Entry<Integer, Boolean> entry : entrySet) {
                if (entry.getValue()) {
                    checkCount++;
                }
            }
        } else {
            checkCount = mSingleCheckPosition != UNCHECKED_POSITION ? 1 : 0;
        }
        return checkCount;
    }

    @Override
    public boolean isItemCheck(int position) {
        boolean checked = false;
        if (mAdapterChoiceMode == MODE_MUTLE_CHOICE) {
            // A position with no map entry reads as unchecked.
            if (mCheckedMap.get(position) != null) {
                checked = (Boolean) mCheckedMap.get(position);
            }
        } else {
            if (position == mSingleCheckPosition) {
                checked = true;
            }
        }
        return checked;
    }

    @Override
    public void toggle(int position) {
        // Goes through setChecked, so toggling has no effect while checking is disabled.
        setChecked(position, !isItemCheck(position));
    }

    @Override
    public void restoreAllChecked(boolean value) {
        // Unlike setChecked, this does not consult isCheckEnable.
        if (!value) {
            clearChecked();
        } else {
            // Selecting all applies only in multi mode; in single mode a true value changes
            // nothing but still triggers a redraw.
            if (mAdapterChoiceMode == MODE_MUTLE_CHOICE) {
                for (int i = 0, size = getCount(); i < size; i++) {
                    if (isPositionAvaliable(i)) {
                        mCheckedMap.put(i, value);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void setCheckEnable(boolean isEnable) {
        if (isEnable != mIsCheckEnable) {
            mIsCheckEnable = isEnable;
            // Only disabling clears and redraws; re-enabling leaves the state as it is without a
            // redraw.
            if (!mIsCheckEnable) {
                clearChecked();
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean isCheckEnable() {
        return mIsCheckEnable;
    }

    protected void clearChecked() {
        mCheckedMap.clear();
        mSingleCheckPosition = UNCHECKED_POSITION;
    }

    public static final class SimpleCheckItemListener implements AdapterView.OnItemClickListener {

        private boolean mIsToggle = false;

        public SimpleCheckItemListener() {
        }

        public SimpleCheckItemListener(boolean isToggle) {
            mIsToggle = isToggle;
        }

        @Override
        public final void onItemClick(AdapterView<?> parent, View view,
                                      int position, long id) {
            Adapter adapter = parent.getAdapter();
            if (adapter instanceof CheckableList) {
                if (((CheckableList) adapter).isCheckEnable()) {
                    // Toggle mode flips the tapped row. The default mode only ever checks it, so
                    // tapping the same row again keeps it checked.
                    if (mIsToggle) {
                        ((CheckableList) adapter).toggle(position);
                    } else {
                        ((CheckableList) adapter).setChecked(position, true);
                    }
                }
            }
        }
    }
}
