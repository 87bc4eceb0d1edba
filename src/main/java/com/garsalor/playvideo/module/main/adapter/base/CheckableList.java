/*
 * Contract for adapters that keep per-row check state and can report the current selection by id.
 * CheckableBaseAdapter implements it, and its SimpleCheckItemListener drives it from item clicks.
 */
package com.garsalor.playvideo.module.main.adapter.base;

public interface CheckableList {
    /**
     * 直接将给定的position的选中状态设置为value
     */
    public void setChecked(int position, boolean value);

    /**
     * 检测某个项是否已被选中
     */
    public boolean isItemCheck(int position);

    /**
     * 反转position下的项的选中状态
     */
    public void toggle(int position);

    /**
     * value为false时取消所有选中状态，为true时选中所有可用的项
     */
    public void restoreAllChecked(boolean value);

    /**
     * 获得当前被选中的项的个数
     */
    public int getCheckedCount();

    /**
     * 一旦设置选中功能关闭则所有项将会被恢复为未选中状态
     */
    public void setCheckEnable(boolean isEnable);

    /**
     * Reports whether check changes are currently accepted; see setCheckEnable.
     */
    public boolean isCheckEnable();

    /**
     * 获取此刻当前选择的项的id
     *
     * @return 当前选择的项的Id集合
     */
    public long[] getCheckedIds();

    /**
     * 获取此刻当前选择的项的id
     *
     * @return 当前选择的项的Id集合
     */
    public String[] getCheckedStrIds();
}
