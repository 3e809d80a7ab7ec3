// Stand-in for the app's backend (the server behind WellarixApi, WellarixAuthApi, WellarixDownloadingApi),
// which can't be had here. The files behind the links it hands out, all made at start and nothing fetched:
// an EPUB per e-book (zipped from the text parts under backend/epub/, mimetype first and stored; the
// preview is the book's text repeated, long enough that the reader's 5 % preview limit leaves pages to
// read), MP3 audio of silence (MPEG-1 Layer III frames made in code), plain PNG covers and logos, and a
// small library info page. Files go out with Content-Length and
// Cache-Control: no-store, and single byte ranges are honoured for streaming.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import backend.Catalogue.Product;

final class Files {
    private static final String EPUB_DIR = "backend/epub/";
    private static final List<String> CHAPTERS = List.of("chapter1.xhtml", "chapter2.xhtml", "chapter3.xhtml");
    private static final int PREVIEW_ROUNDS = 10;
    private static final int FULL_AUDIO_SECONDS = 60;
    private static final int PREVIEW_AUDIO_SECONDS = 2;
    private static final Pattern FILE_PATH = Pattern.compile("files/([0-9a-z]+)/([0-9]+)\\.(epub|mp3)");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    private final Store store;
    private final Map<String, byte[]> epubs = new HashMap<>();
    private final byte[] fullAudio = silentMp3(FULL_AUDIO_SECONDS);
    private final byte[] previewAudio = silentMp3(PREVIEW_AUDIO_SECONDS);

    Files(Store store) {
        this.store = store;
        for (Product p : store.catalogue.products.values()) {
            if (!p.isAudio()) {
                epubs.put(p.id(), epub(p, CHAPTERS));
                epubs.put("preview/" + p.id(), epub(p, Collections.nCopies(PREVIEW_ROUNDS, CHAPTERS).stream().flatMap(List::stream).toList()));
            }
        }
    }

    /** GET files/preview/<productId>.<ext> (open to anyone) or files/<fileToken>/<productId>.<ext>. */
    Response file(Request r) {
        Matcher m = FILE_PATH.matcher(r.path);
        if (!m.matches()) {
            throw ApiError.notFound();
        }
        Product p = store.product(m.group(2));
        boolean preview = m.group(1).equals("preview");
        if (!preview) {
            String grant = store.fileGrants.get(m.group(1));
            Model.User owner = grant == null ? null : store.usersById.get(grant.substring(0, grant.indexOf('/')));
            if (owner == null || !grant.endsWith("/" + p.id())) {
                throw ApiError.notFound();
            }
            if (!store.hasAccess(owner, p)) {
                throw new ApiError(403, ApiError.NO_ACCESS, ApiError.NO_ACCESS);
            }
        }
        if (p.isAudio() != m.group(3).equals("mp3")) {
            throw ApiError.notFound();
        }
        byte[] bytes = p.isAudio() ? (preview ? previewAudio : fullAudio) : epubs.get((preview ? "preview/" : "") + p.id());
        String type = p.isAudio() ? "audio/mpeg" : "application/epub+zip";
        return ranged(r, type, bytes);
    }

    /** GET images/<name>.png: a plain cover or logo, its colour taken from the name. */
    Response image(Request r) {
        String name = r.path.substring("images/".length());
        if (!name.endsWith(".png")) {
            throw ApiError.notFound();
        }
        return new Response(200, "image/png", png(160, 240, 0x404040 | (name.hashCode() & 0xBFBFBF)));
    }

    /** GET info/library-<id>: the page a library's "more" button opens. */
    Response info(Request r) {
        Catalogue.Library l = store.catalogue.libraries.get(r.path.substring("info/library-".length()));
        if (!r.path.startsWith("info/library-") || l == null) {
            throw ApiError.notFound();
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + xml(l.name()) + "</title></head>"
                + "<body><h1>" + xml(l.name()) + "</h1><p>" + xml(l.subtitle()) + "</p></body></html>";
        return new Response(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static Response ranged(Request r, String type, byte[] bytes) {
        Matcher m = r.header("Range") == null ? null : RANGE.matcher(r.header("Range").trim());
        if (m == null || !m.matches() || (m.group(1).isEmpty() && m.group(2).isEmpty())) {
            return new Response(200, type, bytes).header("Accept-Ranges", "bytes");
        }
        int length = bytes.length;
        int from;
        int to;
        if (m.group(1).isEmpty()) {
            from = Math.max(0, length - Integer.parseInt(m.group(2)));
            to = length - 1;
        } else {
            from = Integer.parseInt(m.group(1));
            to = m.group(2).isEmpty() ? length - 1 : Math.min(Integer.parseInt(m.group(2)), length - 1);
        }
        if (from >= length || from > to) {
            return new Response(416, type, new byte[0]).header("Content-Range", "bytes */" + length);
        }
        byte[] part = java.util.Arrays.copyOfRange(bytes, from, to + 1);
        return new Response(206, type, part).header("Accept-Ranges", "bytes")
                .header("Content-Range", "bytes " + from + "-" + to + "/" + length);
    }

    /**
     * A valid EPUB 3 (with an NCX for EPUB 2 readers) from the text parts, with the product's title and author.
     * The i-th part is stored as chapter<i>.xhtml, so a part may be given more than once.
     */
    private static byte[] epub(Product p, List<String> chapters) {
        StringBuilder manifest = new StringBuilder();
        StringBuilder spine = new StringBuilder();
        StringBuilder navPoints = new StringBuilder();
        StringBuilder navItems = new StringBuilder();
        for (int i = 0; i < chapters.size(); i++) {
            Matcher title = Pattern.compile("<h1>(.*?)</h1>").matcher(Catalogue.resourceText(EPUB_DIR + "OEBPS/" + chapters.get(i)));
            String heading = title.find() ? title.group(1) : "Chapter " + (i + 1);
            String id = "chapter" + (i + 1);
            String file = id + ".xhtml";
            manifest.append("    <item id=\"").append(id).append("\" href=\"").append(file)
                    .append("\" media-type=\"application/xhtml+xml\"/>\n");
            spine.append("    <itemref idref=\"").append(id).append("\"/>\n");
            navPoints.append("    <navPoint id=\"nav-").append(id).append("\" playOrder=\"").append(i + 1)
                    .append("\"><navLabel><text>").append(heading).append("</text></navLabel><content src=\"")
                    .append(file).append("\"/></navPoint>\n");
            navItems.append("      <li><a href=\"").append(file).append("\">").append(heading).append("</a></li>\n");
        }
        Map<String, String> fields = Map.of("{{id}}", p.id(), "{{title}}", xml(p.name()),
                "{{author}}", xml(String.join(", ", p.authors())), "{{language}}", p.language() == null ? "uk" : p.language(),
                "{{manifest}}", manifest.toString().stripTrailing(), "{{spine}}", spine.toString().stripTrailing(),
                "{{navPoints}}", navPoints.toString().stripTrailing(), "{{navItems}}", navItems.toString().stripTrailing());
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                byte[] mimetype = "application/epub+zip".getBytes(StandardCharsets.US_ASCII);
                ZipEntry first = new ZipEntry("mimetype");
                first.setMethod(ZipEntry.STORED);
                first.setSize(mimetype.length);
                first.setCompressedSize(mimetype.length);
                CRC32 crc = new CRC32();
                crc.update(mimetype);
                first.setCrc(crc.getValue());
                zip.putNextEntry(first);
                zip.write(mimetype);
                zip.closeEntry();
                for (String name : List.of("META-INF/container.xml", "OEBPS/content.opf", "OEBPS/toc.ncx", "OEBPS/nav.xhtml")) {
                    String text = Catalogue.resourceText(EPUB_DIR + name);
                    for (Map.Entry<String, String> f : fields.entrySet()) {
                        text = text.replace(f.getKey(), f.getValue());
                    }
                    put(zip, name, text);
                }
                for (int i = 0; i < chapters.size(); i++) {
                    put(zip, "OEBPS/chapter" + (i + 1) + ".xhtml", Catalogue.resourceText(EPUB_DIR + "OEBPS/" + chapters.get(i)));
                }
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void put(ZipOutputStream zip, String name, String text) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    /**
     * Silence as MPEG-1 Layer III: 48 kHz, 64 kbit/s, mono, no CRC. Each frame is 1152 samples (24 ms)
     * and 144 * 64000 / 48000 = 192 bytes: a 4-byte header, 17 bytes of side information that are all
     * zero (no Huffman data, so every sample decodes to 0) and zero padding.
     */
    static byte[] silentMp3(int seconds) {
        int frameBytes = 192;
        int frames = seconds * 48000 / 1152 + 1;
        byte[] audio = new byte[frames * frameBytes];
        for (int i = 0; i < frames; i++) {
            int at = i * frameBytes;
            audio[at] = (byte) 0xFF;
            audio[at + 1] = (byte) 0xFB;      // sync, MPEG-1, Layer III, no CRC
            audio[at + 2] = (byte) 0x54;      // bitrate index 5 (64 kbit/s), 48 kHz, no padding
            audio[at + 3] = (byte) 0xC4;      // mono, not copyrighted, original
        }
        return audio;
    }

    /** A plain RGB PNG of one colour: signature, IHDR, IDAT (zlib), IEND. */
    static byte[] png(int width, int height, int rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        try {
            ByteArrayOutputStream idat = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(idat, new Deflater(9))) {
                z.write(raw.toByteArray());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            byte[] header = {0, 0, (byte) (width >> 8), (byte) width, 0, 0, (byte) (height >> 8), (byte) height, 8, 2, 0, 0, 0};
            chunk(out, "IHDR", header);
            chunk(out, "IDAT", idat.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }

    static String xml(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
