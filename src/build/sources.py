#!/usr/bin/env python3
"""Sources for the Maven build: src/main/java less the files that outside-build.txt names.

outside-build.txt holds one path or glob pattern a line, relative to the project root
(blank lines and '#' comments are skipped; a pattern ending in '/' names a whole folder;
'*' and '?' stay within one path segment, '**' crosses segments).
Every other file under --src is hard-linked (copied where links fail) into --out, which the
pom makes the source directory of both kotlinc and javac.
"""
import argparse, os, re, shutil

p = argparse.ArgumentParser()
p.add_argument('--list', required=True)
p.add_argument('--src', required=True)
p.add_argument('--out', required=True)
a = p.parse_args()

def pattern(line):
    """'**' crosses folders, '*' and '?' stay in one; a trailing '/' takes the whole folder."""
    parts = re.split(r'(\*\*|\*|\?)', line)
    wild = {'**': '.*', '*': '[^/]*', '?': '[^/]'}
    rx = ''.join(wild.get(p) or re.escape(p) for p in parts)
    return re.compile(rx + ('.*' if line.endswith('/') else ''))

patterns = []
with open(a.list, encoding='utf-8') as f:
    for line in f:
        line = line.split('#', 1)[0].strip()
        if line:
            patterns.append(pattern(line))

shutil.rmtree(a.out, ignore_errors=True)
kept = left = 0
for folder, _, names in os.walk(a.src):
    for name in names:
        path = os.path.join(folder, name).replace(os.sep, '/')
        if any(pat.fullmatch(path) for pat in patterns):
            left += 1
            continue
        target = os.path.join(a.out, os.path.relpath(path, a.src))
        os.makedirs(os.path.dirname(target), exist_ok=True)
        try:
            os.link(path, target)
        except OSError:
            shutil.copy2(path, target)
        kept += 1
print(f'sources: {kept} in the build, {left} outside it ({a.list})')
