/*
 * Supplies a fragment whose whole content is the color-scheme choice layout, with no logic of its
 * own.
 */
package org.talrilio.descpedo;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ChoixCouleursSchemaFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_choix_couleurs_schema, container, false);
    }

}
