"""Unpacks each AAR that tools/aars.xml copied into its own folder: classes.jar, libs/, res/ and
AndroidManifest.xml. An AAR without classes gets an empty classes.jar, so that app.xml's system
dependency on it resolves."""
import glob, os, sys, zipfile

for folder in sorted(glob.glob(os.path.join(sys.argv[1], "*"))):
    for aar in glob.glob(os.path.join(folder, "*.aar")):
        if not os.path.isfile(os.path.join(folder, "AndroidManifest.xml")):
            zipfile.ZipFile(aar).extractall(folder)
    classes = os.path.join(folder, "classes.jar")
    if os.path.isdir(folder) and not os.path.isfile(classes):
        zipfile.ZipFile(classes, "w").close()
