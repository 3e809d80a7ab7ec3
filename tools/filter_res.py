"""Copies each unpacked AAR's res/ for Debian's aapt (v1) and its framework-res.apk (API 29), leaving out
what they cannot link: folders qualified for API 30 and later, and framework attributes that API 29 lacks
(android:lStar and others), with the formats libraries give framework attributes. aapt2's <id> and <macro> tags become what aapt v1 reads (an id item; the
macro's value where it is named), attributes declared twice in one styleable
are kept once, a dimension given as a fraction is declared one, and ids named before the line that adds them are added where they are named."""
import os, re, shutil, subprocess, sys
import xml.etree.ElementTree as ET

src, dst, framework = sys.argv[1], sys.argv[2], sys.argv[3]
dump = subprocess.run(["aapt", "dump", "resources", framework], capture_output=True, text=True).stdout
known = set(re.findall(r"android:attr/(\w+)", dump))
ANDROID = "{http://schemas.android.com/apk/res/android}"
ET.register_namespace("android", ANDROID[1:-1])
ET.register_namespace("app", "http://schemas.android.com/apk/res-auto")
ET.register_namespace("tools", "http://schemas.android.com/tools")
ET.register_namespace("aapt", "http://schemas.android.com/aapt")

def unknown(name):
    return name.startswith("android:") and name[8:] not in known

folders = []
for aar in sorted(os.listdir(src)):
    res = os.path.join(src, aar, "res")
    out = os.path.join(dst, aar)
    if os.path.isdir(res) and not os.path.isdir(out):
        for sub in os.listdir(res):
            m = re.search(r"-v(\d+)$", sub)
            if not (m and int(m.group(1)) > 29):
                shutil.copytree(os.path.join(res, sub), os.path.join(out, sub))
                folders.append(os.path.join(out, sub))

macros = {}
for folder in folders:
    if os.path.basename(folder).startswith("values"):
        for f in os.listdir(folder):
            for m in ET.parse(os.path.join(folder, f)).getroot().iter("macro"):
                macros[m.get("name")] = (m.text or "").strip()

def expand(text):
    return re.sub(r"@macro/(\w+)", lambda m: expand(macros[m.group(1)]), text)

for folder in folders:
    values = os.path.basename(folder).startswith("values")
    for f in os.listdir(folder):
        path = os.path.join(folder, f)
        if not f.endswith(".xml"):
            continue
        tree = ET.parse(path)
        root = tree.getroot()
        for parent in list(root.iter()):
            seen = set()
            for child in list(parent):
                name = child.get("name", "")
                if child.tag == "macro" or (child.tag in ("item", "attr", "public") and unknown(name)) \
                        or (parent.tag == "declare-styleable" and name in seen):
                    parent.remove(child)
                    continue
                seen.add(name)
                if child.tag == "attr" and name.startswith("android:"):
                    child.attrib.pop("format", None)
                if child.tag == "dimen" and (child.text or "").strip().endswith("%"):
                    child.tag = "item"
                    child.set("type", "dimen")
                    child.set("format", "fraction")
                if child.tag == "id":
                    child.tag = "item"
                    child.set("type", "id")
                if child.text and "@macro/" in child.text:
                    child.text = expand(child.text)
            if not values:
                for key in [k for k in parent.attrib if k.startswith(ANDROID) and k[len(ANDROID):] not in known]:
                    del parent.attrib[key]
            for key, value in parent.attrib.items():
                if "@macro/" in value:
                    parent.set(key, expand(value))
                if not values and value.startswith("@id/"):
                    parent.set(key, "@+id/" + value[4:])
        tree.write(path, encoding="utf-8", xml_declaration=True)
