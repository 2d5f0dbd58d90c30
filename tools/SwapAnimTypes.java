import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Swaps resource type ids 0x01 and 0x03 of package 0x7f in aapt v1 output, so that anims
 * pinned at 0x7f03xxxx in public.xml end up at 0x7f01xxxx and attrs move to 0x7f03xxxx.
 * (aapt v1 insists that type 0x01 is attr.)
 *
 * Usage: java tools/SwapAnimTypes.java resources.ap_ r-java-dir
 *
 * Rewrites in the .ap_: resources.arsc (type/typeSpec chunk ids, the package's type-name
 * pool entries, reference values, bag parents and keys) and every compiled XML (resource map,
 * attribute and CDATA values); in the R-java-dir: every R.java. Runs once per aapt run:
 * refuses a .ap_ whose type 0x01 is not "attr" and skips an R.java whose attrs are not at 0x7f01.
 */
public class SwapAnimTypes {
    static final int PKG = 0x7f, A = 0x01, B = 0x03;
    static int changed;

    public static void main(String[] args) throws IOException {
        if (args.length != 2) die("usage: SwapAnimTypes <resources.ap_> <R java dir>");
        Path apk = Paths.get(args[0]);
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipFile in = new ZipFile(apk.toFile());
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                byte[] data = in.getInputStream(e).readAllBytes();
                if (e.getName().equals("resources.arsc")) data = table(data);
                else if (e.getName().endsWith(".xml") && data.length > 8 && u16(buf(data), 0) == 0x0003) data = xml(data, e.getName());
                ZipEntry o = new ZipEntry(e.getName());
                o.setMethod(e.getMethod());
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    o.setSize(data.length);
                    o.setCompressedSize(data.length);
                    o.setCrc(crc.getValue());
                }
                out.putNextEntry(o);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
        int files = 0;
        try (Stream<Path> s = Files.walk(Paths.get(args[1]))) {
            for (Path p : s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList())) {
                files += rJava(p) ? 1 : 0;
            }
        }
        System.out.println("SwapAnimTypes: " + changed + " ids in " + apk.getFileName() + ", " + files + " R.java files");
    }

    static void die(String msg) {
        System.err.println("SwapAnimTypes: " + msg);
        System.exit(1);
    }

    static ByteBuffer buf(byte[] b) { return ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN); }
    static int u8(ByteBuffer b, int o) { return b.get(o) & 0xff; }
    static int u16(ByteBuffer b, int o) { return b.getShort(o) & 0xffff; }

    /** The id with types A and B of package PKG exchanged; any other id unchanged. */
    static int swap(int id) {
        if ((id >>> 24) != PKG) return id;
        int t = (id >>> 16) & 0xff;
        if (t != A && t != B) return id;
        changed++;
        return (id & 0xff00ffff) | ((t == A ? B : A) << 16);
    }

    static void swapAt(ByteBuffer b, int o) { b.putInt(o, swap(b.getInt(o))); }

    /** Res_value at o: {u16 size, u8 res0, u8 dataType, u32 data}. */
    static void value(ByteBuffer b, int o) {
        int type = u8(b, o + 3);
        // TYPE_REFERENCE, TYPE_ATTRIBUTE, TYPE_DYNAMIC_REFERENCE, TYPE_DYNAMIC_ATTRIBUTE
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) swapAt(b, o + 4);
    }

    static byte[] table(byte[] data) {
        ByteBuffer b = buf(data);
        if (u16(b, 0) != 0x0002) die("resources.arsc: not a resource table");
        for (int o = u16(b, 2); o < data.length; o += b.getInt(o + 4)) {
            if (u16(b, o) == 0x0200 && b.getInt(o + 8) == PKG) pkg(b, o);
        }
        return data;
    }

    static void pkg(ByteBuffer b, int p) {
        int end = p + b.getInt(p + 4);
        typeNames(b, p + b.getInt(p + 8 + 4 + 256));
        for (int o = p + u16(b, p + 2); o < end; o += b.getInt(o + 4)) {
            int type = u16(b, o);
            if (type == 0x0202) { // ResTable_typeSpec
                b.put(o + 8, (byte) swapType(u8(b, o + 8)));
            } else if (type == 0x0201) { // ResTable_type
                b.put(o + 8, (byte) swapType(u8(b, o + 8)));
                if ((u8(b, o + 9) & 0x01) != 0) die("sparse resource types are not supported");
                int count = b.getInt(o + 12), entries = o + b.getInt(o + 16), offsets = o + u16(b, o + 2);
                for (int i = 0; i < count; i++) {
                    int off = b.getInt(offsets + 4 * i);
                    if (off != -1) entry(b, entries + off);
                }
            }
        }
    }

    static int swapType(int t) { return t == A ? B : t == B ? A : t; }

    /** ResTable_entry {u16 size, u16 flags, u32 key}; complex: + parent, count, maps {name, Res_value}. */
    static void entry(ByteBuffer b, int e) {
        int size = u16(b, e), flags = u16(b, e + 2);
        if ((flags & 0x0001) == 0) {
            value(b, e + size);
            return;
        }
        swapAt(b, e + 8);
        int count = b.getInt(e + 12);
        for (int i = 0, m = e + size; i < count; i++, m += 12) {
            swapAt(b, m);
            value(b, m + 4);
        }
    }

    /** Exchanges the names of types A and B in the package's type string pool. */
    static void typeNames(ByteBuffer b, int pool) {
        int count = b.getInt(pool + 8);
        if (count < B) die("resources.arsc has fewer than " + B + " types");
        int offsets = pool + u16(b, pool + 2);
        String a = string(b, pool, A - 1), c = string(b, pool, B - 1);
        if (!a.equals("attr")) die("type 0x0" + A + " is '" + a + "', not 'attr' (already swapped?)");
        if (!c.equals("anim")) die("type 0x0" + B + " is '" + c + "', not 'anim': pin the anims at 0x7f0" + B + "xxxx in public.xml");
        int x = b.getInt(offsets + 4 * (A - 1));
        b.putInt(offsets + 4 * (A - 1), b.getInt(offsets + 4 * (B - 1)));
        b.putInt(offsets + 4 * (B - 1), x);
        b.putInt(pool + 16, b.getInt(pool + 16) & ~0x1); // no longer sorted
    }

    static String string(ByteBuffer b, int pool, int i) {
        int start = pool + b.getInt(pool + 20), s = start + b.getInt(pool + u16(b, pool + 2) + 4 * i);
        if ((b.getInt(pool + 16) & 0x100) != 0) { // UTF-8: char count, byte count, bytes
            s += (u8(b, s) & 0x80) != 0 ? 2 : 1;
            int n = u8(b, s);
            if ((n & 0x80) != 0) { n = ((n & 0x7f) << 8) | u8(b, s + 1); s += 2; } else s += 1;
            return new String(b.array(), s, n, StandardCharsets.UTF_8);
        }
        int n = u16(b, s);
        if ((n & 0x8000) != 0) { n = ((n & 0x7fff) << 16) | u16(b, s + 2); s += 4; } else s += 2;
        return new String(b.array(), s, 2 * n, StandardCharsets.UTF_16LE);
    }

    static byte[] xml(byte[] data, String name) {
        ByteBuffer b = buf(data);
        for (int o = u16(b, 2); o < data.length; o += b.getInt(o + 4)) {
            int type = u16(b, o), header = u16(b, o + 2), size = b.getInt(o + 4);
            if (size <= 0) die(name + ": bad chunk");
            if (type == 0x0180) { // resource map: attr ids
                for (int i = o + header; i < o + size; i += 4) swapAt(b, i);
            } else if (type == 0x0102) { // start element: ResXMLTree_attrExt
                int ext = o + header;
                int start = u16(b, ext + 8), attrSize = u16(b, ext + 10), count = u16(b, ext + 12);
                for (int i = 0; i < count; i++) value(b, ext + start + i * attrSize + 12);
            } else if (type == 0x0104) { // CDATA: ResXMLTree_cdataExt {data, Res_value}
                value(b, o + header + 4);
            }
        }
        return data;
    }

    static final Pattern ID = Pattern.compile("0x7f0([13])([0-9a-fA-F]{4})\\b");

    /** Swaps the ids in one aapt R.java, unless its attrs already left 0x7f01. */
    static boolean rJava(Path p) throws IOException {
        String src = Files.readString(p);
        Matcher attr = Pattern.compile("=\\s*0x7f0([13])").matcher(src);
        int at = src.indexOf("class attr ");
        if (at >= 0 && attr.find(at) && !attr.group(1).equals("1")) return false;
        Matcher m = ID.matcher(src);
        StringBuilder sb = new StringBuilder(src.length());
        while (m.find()) m.appendReplacement(sb, "0x7f0" + (m.group(1).equals("1") ? "3" : "1") + m.group(2));
        m.appendTail(sb);
        Files.writeString(p, sb.toString());
        return true;
    }
}
