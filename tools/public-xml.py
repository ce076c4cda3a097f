#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins each resource that the build defines and that the
first commit's com.zenvolio.app.R$* and com.zenvolio.emojilibrary.R$* files number, to that number.
Run it from the project's root after adding resources: python3 tools/public-xml.py"""
import glob, os, re, subprocess, tempfile

src = 'src/main/java/com/zenvolio/'
pinned = {}
for f in glob.glob(src + 'app/R$*.java') + glob.glob(src + 'emojilibrary/R$*.java'):
    rtype = f.rsplit('$', 1)[1][:-5]
    if rtype == 'styleable':
        continue
    for name, value in re.findall(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', open(f).read()):
        pinned[(rtype, name)] = int(value, 0)

public = 'src/main/res/values/public.xml'
if os.path.exists(public):
    os.remove(public)
out = tempfile.mkdtemp()
subprocess.run(['bash', 'tools/aapt.sh'], check=True, env=dict(os.environ, AAPT_R_DIR=out))
defined, rtype = set(), None
for line in open(out + '/com/zenvolio/app880/R.java'):
    m = re.search(r'public static final class (\w+)', line)
    if m:
        rtype = m.group(1)
    m = re.search(r'public static final int (\w+)=', line)
    if m:
        defined.add((rtype, m.group(1)))

with open(public, 'w') as w:
    w.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by tools/public-xml.py -->\n<resources>\n')
    for (rtype, name), value in sorted(pinned.items(), key=lambda kv: kv[1]):
        if (rtype, name) in defined:
            w.write(f'    <public type="{rtype}" name="{name}" id="0x{value:08x}" />\n')
    w.write('</resources>\n')

# Ids that only the AARs' layouts define are not seen by aapt's public check: leave them unpinned.
for _ in range(3):
    run = subprocess.run(['bash', 'tools/aapt.sh'], capture_output=True, text=True,
                         env=dict(os.environ, AAPT_R_DIR=out))
    bad = set(re.findall(r'Public symbol (\w+)/(\w+) declared here is not defined', run.stderr))
    if run.returncode == 0 or not bad:
        break
    lines = open(public).readlines()
    open(public, 'w').writelines(l for l in lines
                                 if not any(f'type="{t}" name="{n}"' in l for t, n in bad))
