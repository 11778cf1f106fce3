// Stand-in for SmartRefreshLayout's layout interface (the library is not served by the registries).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishLoadmore();

    boolean isRefreshing();
}
