// Stand-in for the shinetech ConvenientBanner (com.shinetech.banner): makes a new Holder per page.
package com.shinetech.banner.holder;

public interface CBViewHolderCreator {
    Holder<?> createHolder();
}
