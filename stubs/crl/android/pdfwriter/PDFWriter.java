/*
 * Stand-in written for this project, replacing the unavailable PDF-writing library that
 * Profil2PDF was built on. It is written from the PDF 1.4 specification and only has the
 * members Profil2PDF calls: A4 pages, standard Type1 fonts (not embedded), text, lines,
 * rectangles, raw content operators and Flate-compressed RGB images.
 *
 * The whole document is built as a String in which every char is one byte (0-255), so that
 * String.getBytes("ISO-8859-1") gives back exactly the bytes counted in /Length and in the
 * cross-reference table.
 */
package crl.android.pdfwriter;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.zip.DeflaterOutputStream;

/**
 * Minimal PDF 1.4 writer: a list of A4 portrait pages, one of them current, which receives the
 * text, drawings and images added.
 */
public class PDFWriter {

    private static final int PAGE_WIDTH = 595;
    private static final int PAGE_HEIGHT = 842;

    /** One page: its content stream and the fonts and images it refers to. */
    private static class Page {
        final StringBuilder content = new StringBuilder();
        final Set<Integer> fonts = new LinkedHashSet<>(); // indexes in fontDicts
        final Set<Integer> images = new LinkedHashSet<>(); // indexes in images
    }

    /** An Image XObject, already compressed: data holds one char per byte. */
    private static class Image {
        final int width;
        final int height;
        final String data;

        Image(int width, int height, String data) {
            this.width = width;
            this.height = height;
            this.data = data;
        }
    }

    private final List<Page> pages = new ArrayList<>();
    /** Font dictionaries, shared by all pages; font i is the resource /F(i+1). */
    private final List<String> fontDicts = new ArrayList<>();
    /** Images; image i is the resource /Im(i+1). */
    private final List<Image> images = new ArrayList<>();
    private Page currentPage;
    private int currentFont = -1;

    /** Creates a document with one empty A4 portrait page (index 0), which is current. */
    public PDFWriter() {
        newPage();
    }

    /** Adds a page at the end of the document and makes it the current page. */
    public void newPage() {
        currentPage = new Page();
        pages.add(currentPage);
    }

    public int getPageCount() {
        return pages.size();
    }

    /** Makes the page of 0-based index pageNumber current: later adds go to that page. */
    public void setCurrentPage(int pageNumber) {
        currentPage = pages.get(pageNumber);
    }

    /** Selects a standard font, without /Encoding (the font's built-in encoding). */
    public void setFont(String subtype, String baseFont) {
        setFont(subtype, baseFont, null);
    }

    /**
     * Selects the font used by the following addText calls, e.g. ("Type1", "Times-Roman",
     * "WinAnsiEncoding"). The font stays selected when the current page changes.
     */
    public void setFont(String subtype, String baseFont, String encoding) {
        String dict = "<< /Type /Font /Subtype /" + subtype + " /BaseFont /" + baseFont
                + (encoding != null ? " /Encoding /" + encoding : "") + " >>";
        int index = fontDicts.indexOf(dict);
        if (index < 0) {
            index = fontDicts.size();
            fontDicts.add(dict);
        }
        currentFont = index;
    }

    /** Writes text with its baseline starting at (leftPosition, topPositionFromBottom). */
    public void addText(int leftPosition, int topPositionFromBottom, int fontSize, String text) {
        addText(leftPosition, topPositionFromBottom, fontSize, text, "1 0 0 1");
    }

    /**
     * Writes text at (x, y); transformation gives the first four numbers of the text matrix,
     * e.g. "0 1 -1 0" for text turned 90 degrees counter-clockwise.
     */
    public void addText(int x, int y, int fontSize, String text, String transformation) {
        if (currentFont < 0) {
            setFont("Type1", "Helvetica", "WinAnsiEncoding");
        }
        currentPage.fonts.add(currentFont);
        currentPage.content.append("BT /F").append(currentFont + 1).append(' ')
                .append(fontSize).append(" Tf ").append(transformation).append(' ')
                .append(x).append(' ').append(y).append(" Tm (").append(escape(text))
                .append(") Tj ET\n");
    }

    /** Appends PDF operators as is to the current page's content stream. */
    public void addRawContent(String rawContent) {
        currentPage.content.append(rawContent);
    }

    /** Strokes a line from (fromLeft, fromBottom) to (toLeft, toBottom). */
    public void addLine(int fromLeft, int fromBottom, int toLeft, int toBottom) {
        currentPage.content.append(fromLeft).append(' ').append(fromBottom).append(" m ")
                .append(toLeft).append(' ').append(toBottom).append(" l S\n");
    }

    /**
     * Strokes a rectangle whose lower-left corner is (fromLeft, fromBottom); as Profil2PDF uses
     * it, the last two arguments are the width and the height.
     */
    public void addRectangle(int fromLeft, int fromBottom, int toLeft, int toBottom) {
        currentPage.content.append(fromLeft).append(' ').append(fromBottom).append(' ')
                .append(toLeft).append(' ').append(toBottom).append(" re S\n");
    }

    /** Draws the bitmap stretched to the box; a null bitmap is ignored. */
    public void addImage(int fromLeft, int fromBottom, int width, int height, Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return;
        }
        int index = images.size();
        images.add(toImage(bitmap));
        currentPage.images.add(index);
        currentPage.content.append("q ").append(width).append(" 0 0 ").append(height)
                .append(' ').append(fromLeft).append(' ').append(fromBottom)
                .append(" cm /Im").append(index + 1).append(" Do Q\n");
    }

    /**
     * Draws the bitmap as large as possible inside the box, keeping its aspect ratio, centred in
     * the box; a null bitmap is ignored.
     */
    public void addImageKeepRatio(int fromLeft, int fromBottom, int width, int height,
            Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return;
        }
        double scale = Math.min((double) width / bitmap.getWidth(),
                (double) height / bitmap.getHeight());
        int w = (int) Math.round(bitmap.getWidth() * scale);
        int h = (int) Math.round(bitmap.getHeight() * scale);
        addImage(fromLeft + (width - w) / 2, fromBottom + (height - h) / 2, w, h, bitmap);
    }

    /** Returns the whole document; write it with getBytes("ISO-8859-1"). */
    public String asString() {
        // Object numbers: 1 catalog, 2 page tree, then fonts, images, and a page object
        // followed by its content stream for each page.
        int firstFont = 3;
        int firstImage = firstFont + fontDicts.size();
        int firstPage = firstImage + images.size();
        int size = firstPage + 2 * pages.size();

        StringBuilder pdf = new StringBuilder();
        List<Integer> offsets = new ArrayList<>();
        pdf.append("%PDF-1.4\n%\u00e2\u00e3\u00cf\u00d3\n");

        startObject(pdf, offsets);
        pdf.append("<< /Type /Catalog /Pages 2 0 R >>\nendobj\n");

        startObject(pdf, offsets);
        pdf.append("<< /Type /Pages /Kids [");
        for (int i = 0; i < pages.size(); i++) {
            pdf.append(' ').append(firstPage + 2 * i).append(" 0 R");
        }
        pdf.append(" ] /Count ").append(pages.size()).append(" >>\nendobj\n");

        for (String dict : fontDicts) {
            startObject(pdf, offsets);
            pdf.append(dict).append("\nendobj\n");
        }
        for (Image image : images) {
            startObject(pdf, offsets);
            pdf.append("<< /Type /XObject /Subtype /Image /Width ").append(image.width)
                    .append(" /Height ").append(image.height)
                    .append(" /ColorSpace /DeviceRGB /BitsPerComponent 8")
                    .append(" /Filter /FlateDecode /Length ").append(image.data.length())
                    .append(" >>\nstream\n").append(image.data)
                    .append("\nendstream\nendobj\n");
        }
        for (int i = 0; i < pages.size(); i++) {
            Page page = pages.get(i);
            startObject(pdf, offsets);
            pdf.append("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 ").append(PAGE_WIDTH)
                    .append(' ').append(PAGE_HEIGHT)
                    .append("] /Resources << /ProcSet [/PDF /Text /ImageC]");
            if (!page.fonts.isEmpty()) {
                pdf.append(" /Font <<");
                for (int f : page.fonts) {
                    pdf.append(" /F").append(f + 1).append(' ').append(firstFont + f)
                            .append(" 0 R");
                }
                pdf.append(" >>");
            }
            if (!page.images.isEmpty()) {
                pdf.append(" /XObject <<");
                for (int im : page.images) {
                    pdf.append(" /Im").append(im + 1).append(' ').append(firstImage + im)
                            .append(" 0 R");
                }
                pdf.append(" >>");
            }
            pdf.append(" >> /Contents ").append(firstPage + 2 * i + 1)
                    .append(" 0 R >>\nendobj\n");

            startObject(pdf, offsets);
            pdf.append("<< /Length ").append(page.content.length()).append(" >>\nstream\n")
                    .append(page.content).append("\nendstream\nendobj\n");
        }

        // Cross-reference table: every entry is exactly 20 bytes ("\r\n" end of line).
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(size).append('\n');
        pdf.append("0000000000 65535 f\r\n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.ROOT, "%010d 00000 n\r\n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(size).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString();
    }

    /** Records the offset of the next object and writes its "n 0 obj" header. */
    private static void startObject(StringBuilder pdf, List<Integer> offsets) {
        offsets.add(pdf.length());
        pdf.append(offsets.size()).append(" 0 obj\n");
    }

    /**
     * Escapes a PDF literal string. Characters above 255 (not one byte in ISO-8859-1) become
     * the WinAnsi code of a few common ones, or '?'.
     */
    private static String escape(String text) {
        StringBuilder sb = new StringBuilder(text.length() + 8);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\': case '(': case ')':
                    sb.append('\\').append(c);
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\u20ac': sb.append('\u0080'); break; // euro sign
                case '\u2019': sb.append('\u0092'); break; // right single quote
                case '\u0152': sb.append('\u008c'); break; // OE ligature
                case '\u0153': sb.append('\u009c'); break; // oe ligature
                default:
                    sb.append(c <= 255 ? c : '?');
            }
        }
        return sb.toString();
    }

    /**
     * Reads the bitmap's pixels row by row as RGB bytes (transparent pixels blended over white)
     * and compresses them with Flate; the result holds one char per byte.
     */
    private static Image toImage(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(out)) {
            int[] row = new int[w];
            byte[] rgb = new byte[3 * w];
            for (int y = 0; y < h; y++) {
                bitmap.getPixels(row, 0, w, 0, y, w, 1);
                for (int x = 0; x < w; x++) {
                    int p = row[x];
                    int a = (p >>> 24) & 0xff;
                    rgb[3 * x] = (byte) blend((p >> 16) & 0xff, a);
                    rgb[3 * x + 1] = (byte) blend((p >> 8) & 0xff, a);
                    rgb[3 * x + 2] = (byte) blend(p & 0xff, a);
                }
                deflater.write(rgb);
            }
        } catch (IOException e) {
            // not thrown by a ByteArrayOutputStream
            throw new IllegalStateException(e);
        }
        byte[] bytes = out.toByteArray();
        char[] chars = new char[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            chars[i] = (char) (bytes[i] & 0xff);
        }
        return new Image(w, h, new String(chars));
    }

    /** Colour component c with alpha a, over a white background. */
    private static int blend(int c, int a) {
        return (c * a + 255 * (255 - a) + 127) / 255;
    }
}
