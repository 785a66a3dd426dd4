// Stand-in for com.codewaves.stickyheadergrid (StickyHeaderGridLayoutManager), which no registry here serves: a plain
// vertical grid of the given number of columns, without sticky headers.
package com.codewaves.stickyheadergrid;

import androidx.recyclerview.widget.GridLayoutManager;

/** A vertical grid with spanCount columns. */
public class StickyHeaderGridLayoutManager extends GridLayoutManager {
    public StickyHeaderGridLayoutManager(int spanCount) {
        super(null, spanCount);
    }
}
