package org.talrilio.descpedo;

import android.support.v4.app.Fragment;

/**
 * Une page des pagers du profil et de l'horizon : son titre et son fragment
 */
public class ProfilPagerItem {

    private final String title;
    private final Fragment fragment;

    /**
     * Title and fragment are fixed once built; neither is checked for null.
     */
    public ProfilPagerItem(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
