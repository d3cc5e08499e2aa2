// Stand-in for guideview's Component (com.binioter:guideview, which no registry serves): the piece of a
// guide overlay that draws its own tip view next to the highlighted target, with the members the app's
// components implement.
package com.blog.www.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
