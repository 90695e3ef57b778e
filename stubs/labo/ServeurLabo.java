package labo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the lab server, which can't be had here: serves on loopback the path that
 * PostSyncMultipartActivity posts to, takes the multipart part "uploaded_file" and stores the
 * file under its base name in a folder.
 *
 * Start: java -cp target/classes labo.ServeurLabo [port] [folder]   (8080 and ./labo by default)
 */
public class ServeurLabo {

    public static final String CHEMIN = "/ClimCoreWS3/ClimUpFile";

    private final HttpServer serveur;
    private final File dossier;

    public ServeurLabo(int port, File dossier) throws IOException {
        this.dossier = dossier;
        dossier.mkdirs();
        serveur = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        serveur.createContext(CHEMIN, this::recevoir);
        serveur.start();
    }

    public int getPort() {
        return serveur.getAddress().getPort();
    }

    public void arreter() {
        serveur.stop(0);
    }

    private void recevoir(HttpExchange echange) throws IOException {
        int code = 400;
        String reponse = "no uploaded_file part";
        String type = echange.getRequestHeaders().getFirst("Content-Type");
        if (!"POST".equals(echange.getRequestMethod())) {
            code = 405;
            reponse = "POST only";
        } else if (type != null && type.contains("boundary=")) {
            String nom = enregistrer(lire(echange.getRequestBody()), type.substring(type.indexOf("boundary=") + 9));
            if (nom != null) {
                code = 200;
                reponse = "stored " + nom;
            }
        }
        byte[] octets = reponse.getBytes(StandardCharsets.UTF_8);
        echange.sendResponseHeaders(code, octets.length);
        try (OutputStream out = echange.getResponseBody()) {
            out.write(octets);
        }
    }

    /**
     * Cherche la partie "uploaded_file" du corps et l'écrit sous le nom de base de son filename.
     * @return le nom du fichier écrit, null sans cette partie
     */
    private String enregistrer(byte[] corps, String boundary) throws IOException {
        // ISO-8859-1 garde un caractère par octet : les positions trouvées dans le texte sont celles des octets
        String texte = new String(corps, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int debut = texte.indexOf(delim);
        while (debut >= 0) {
            int finEntete = texte.indexOf("\r\n\r\n", debut);
            int suivant = texte.indexOf("\r\n" + delim, finEntete);
            if (finEntete < 0 || suivant < 0) {
                return null;
            }
            String entete = texte.substring(debut, finEntete);
            int f = entete.indexOf("filename=\"");
            if (entete.contains("name=\"uploaded_file\"") && f >= 0) {
                String chemin = entete.substring(f + 10, entete.indexOf('"', f + 10));
                String nom = new File(chemin.replace('\\', '/')).getName();
                try (OutputStream out = new FileOutputStream(new File(dossier, nom))) {
                    out.write(corps, finEntete + 4, suivant - finEntete - 4);
                }
                return nom;
            }
            debut = suivant + 2;
        }
        return null;
    }

    private static byte[] lire(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dossier = new File(args.length > 1 ? args[1] : "labo");
        ServeurLabo s = new ServeurLabo(port, dossier);
        System.out.println("lab server stand-in on http://127.0.0.1:" + s.getPort() + CHEMIN + ", files in " + dossier.getAbsolutePath());
    }
}
