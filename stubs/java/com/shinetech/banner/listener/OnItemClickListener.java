// Stand-in for the shinetech ConvenientBanner (com.shinetech.banner): a tap on the page at position.
package com.shinetech.banner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
