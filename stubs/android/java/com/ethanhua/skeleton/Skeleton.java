// Stand-in for com.ethanhua.skeleton.Skeleton: entry for the placeholder rows shown over a RecyclerView
// while its data loads.
package com.ethanhua.skeleton;

import androidx.recyclerview.widget.RecyclerView;

public class Skeleton {

    /**
     * Only the RecyclerView form exists here; the library also binds a plain View.
     */
    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}
