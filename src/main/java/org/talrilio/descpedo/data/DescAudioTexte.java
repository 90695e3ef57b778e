package org.talrilio.descpedo.data;

import java.io.Serializable;

/**
 * Description d'un champ : son texte et le chemin de son enregistrement audio
 */
public class DescAudioTexte implements Serializable {

    /**
     * Both fields start empty rather than null, so a new description prints and compares without a
     * null check.
     */
    private String desc = "";
    private String path = "";

    public DescAudioTexte() {
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * le texte de la description, tel que l'affiche le PDF
     */
    @Override
    public String toString() {
        return desc;
    }
}
