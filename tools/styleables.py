"""Puts back into the generated R classes the framework attributes that tools/filter_res.py left out
of the libraries' styleables because Debian's framework-res.apk (API 29) lacks them, with their ids
in the framework the app runs on (Android 15), so library code that reads them (androidx.core reads
ColorStateListItem_android_lStar) finds its index."""
import os, re, sys

NEWER_FRAMEWORK_ATTRS = {("ColorStateListItem", "lStar"): 0x01010647}  # android.R.attr.lStar, API 31


def patch(text):
    for (styleable, attr), attr_id in NEWER_FRAMEWORK_ATTRS.items():
        array = re.search(r"(public static final int\[\] %s = \{)([^}]*)(\};)" % styleable, text)
        if not array or "%s_android_%s" % (styleable, attr) in text:
            continue
        ids = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", array.group(2))]
        new_ids = sorted(ids + [attr_id])
        moved = {old: new_ids.index(value) for old, value in enumerate(ids)}
        text = text[:array.start(2)] + "\n            " + ", ".join("0x%08x" % v for v in new_ids) + "\n        " + text[array.end(2):]
        text = re.sub(r"(public static final int %s_\w+ = )(\d+);" % styleable,
                      lambda m: "%s%d;" % (m.group(1), moved[int(m.group(2))]), text)
        text = text.replace("public static final int[] %s = {" % styleable,
                            "public static final int %s_android_%s = %d;\n        public static final int[] %s = {"
                            % (styleable, attr, new_ids.index(attr_id), styleable), 1)
    return text


for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        if f == "R.java":
            path = os.path.join(root, f)
            text = open(path).read()
            patched = patch(text)
            if patched != text:
                open(path, "w").write(patched)
