package org.talrilio.descpedo.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import android.util.Log;

/**
 * Déplacement, suppression et compression de fichiers
 */
public class FonctionsFichiers {

    private static final String TAG = "FonctionsFichiers";

    /**
     * déplace le fichier source vers dest
     * @param ecraser si vrai un dest existant est remplacé
     * @return vrai si le déplacement est fait
     */
    public static boolean deplacer(File source, File dest, boolean ecraser) {
        // When dest exists and ecraser is false, nothing is touched and false is returned.
        if (dest.exists()) {
            if (!ecraser) {
                return false;
            }
            dest.delete();
        }
        // renameTo only renames and does not copy, so a move to another file system can return
        // false.
        boolean res = source.renameTo(dest);
        Log.i(TAG, "deplacer " + source + " -> " + dest + " : " + res);
        return res;
    }

    /**
     * @return vrai si le fichier est supprimé
     */
    public static boolean supprimer(File fichier) {
        return fichier.delete();
    }

    /**
     * compresse les fichiers dans l'archive zipPath
     * @return l'archive zip
     */
    public static File zip(List<String> files, String zipPath) {
        // Entries are stored in list order under the bare file name, so two files with the same
        // name in different folders collide in the archive.
        File fzip = new File(zipPath);
        byte[] buffer = new byte[8192];
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(fzip))) {
            for (String nom : files) {
                File f = new File(nom);
                // A missing file is skipped with a warning, so the archive can hold fewer entries
                // than the list.
                if (!f.isFile()) {
                    Log.w(TAG, "zip : fichier absent " + nom);
                    continue;
                }
                out.putNextEntry(new ZipEntry(f.getName()));
                try (InputStream in = new FileInputStream(f)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                out.closeEntry();
            }
        } catch (IOException e) {
            // After an error the file is still returned, possibly incomplete or absent, so its
            // presence does not mean success.
            Log.e(TAG, "zip " + zipPath + " : " + e.getMessage());
        }
        return fzip;
    }
}
