"""aapt v1 always gives attributes the first type id (0x7f01); the committed androidx.navigation.common.R
(and aapt2, which built it) has them at 0x7f04, where aapt v1 puts animations. This swaps the two types
in the linked resource APK (resources.arsc and every compiled XML file) and in the generated R classes."""
import os, re, struct, sys, zipfile

A, B = 0x7F01, 0x7F04
REFERENCES = (0x01, 0x02, 0x07, 0x08)


def swap(value):
    return {A: B, B: A}.get(value >> 16, value >> 16) << 16 | value & 0xFFFF


def swap_word(buf, at):
    struct.pack_into("<I", buf, at, swap(struct.unpack_from("<I", buf, at)[0]))


def swap_value(buf, at):  # a Res_value: size u16, res0 u8, dataType u8, data u32
    if buf[at + 3] in REFERENCES:
        swap_word(buf, at + 4)


def chunks(buf, start, end):
    while start < end:
        kind, header, size = struct.unpack_from("<HHI", buf, start)
        yield kind, header, start, size
        start += size


def arsc(buf):
    _, header, _ = struct.unpack_from("<HHI", buf, 0)
    for kind, pheader, pstart, psize in chunks(buf, header, len(buf)):
        if kind != 0x0200:
            continue
        type_strings = pstart + struct.unpack_from("<I", buf, pstart + 268)[0]
        offsets = type_strings + struct.unpack_from("<H", buf, type_strings + 2)[0]
        a, b = offsets + 4 * (A - 0x7F01), offsets + 4 * (B - 0x7F01)
        buf[a:a + 4], buf[b:b + 4] = buf[b:b + 4], buf[a:a + 4]
        for kind, header, start, size in chunks(buf, pstart + pheader, pstart + psize):
            if kind not in (0x0201, 0x0202):
                continue
            buf[start + 8] = {1: 4, 4: 1}.get(buf[start + 8], buf[start + 8])
            if kind != 0x0201:
                continue
            count, entries = struct.unpack_from("<II", buf, start + 12)
            for i in range(count):
                offset = struct.unpack_from("<I", buf, start + header + 4 * i)[0]
                if offset == 0xFFFFFFFF:
                    continue
                entry = start + entries + offset
                esize, flags = struct.unpack_from("<HH", buf, entry)
                if flags & 1:
                    swap_word(buf, entry + 8)
                    for m in range(struct.unpack_from("<I", buf, entry + 12)[0]):
                        swap_word(buf, entry + esize + 12 * m)
                        swap_value(buf, entry + esize + 12 * m + 4)
                else:
                    swap_value(buf, entry + esize)


def xml(buf):
    for kind, header, start, size in chunks(buf, 8, len(buf)):
        if kind == 0x0180:
            for at in range(start + header, start + size, 4):
                swap_word(buf, at)
        elif kind == 0x0102:
            ext = start + header
            attr_start, attr_size, attr_count = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(attr_count):
                swap_value(buf, ext + attr_start + attr_size * i + 12)
        elif kind == 0x0104:
            swap_value(buf, start + header + 4)


def main(apk, r_dir):
    with zipfile.ZipFile(apk) as z:
        items = [(info, bytearray(z.read(info))) for info in z.infolist()]
    for info, buf in items:
        if info.filename == "resources.arsc":
            arsc(buf)
        elif info.filename.endswith(".xml") and buf[:2] == b"\x03\x00":
            xml(buf)
    with zipfile.ZipFile(apk, "w") as z:
        for info, buf in items:
            z.writestr(info, bytes(buf))
    for root, _, files in os.walk(r_dir):
        for f in files:
            path = os.path.join(root, f)
            text = open(path).read()
            text = re.sub(r"0x7f0([14])([0-9a-f]{4})", lambda m: "0x7f0%s%s" % ("4" if m.group(1) == "1" else "1", m.group(2)), text)
            open(path, "w").write(text)


if __name__ == "__main__":
    main(*sys.argv[1:])
