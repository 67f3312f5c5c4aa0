// Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout), written from this app's calls.
package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.ITabView;

/** Supplies the tabs of a vertical tab layout. */
public interface TabAdapter {

    int getCount();

    ITabView.TabBadge getBadge(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabTitle getTitle(int position);

    /** Background resource of the tab at this position. */
    int getBackground(int position);
}
