#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins each resource that a first-commit R.java file names,
and that src/main/res defines, to the id that file gives it, so that those R classes stay right.
Where R.java and its R.2.java piece disagree, the id that the other R files share wins."""
import glob, os, re, subprocess, collections

FIRST = 'b94074d790aded6b83f3b40bf0590a24fe6da39e'
os.chdir(os.path.join(os.path.dirname(__file__), '..'))
names = subprocess.run(['git', 'ls-tree', '-r', '--name-only', FIRST, 'src/main/java'],
                       capture_output=True, text=True).stdout.split()
votes = collections.defaultdict(collections.Counter)
for f in names:
    if not re.search(r'/R(\.\d)?\.java$', f):
        continue
    typ = None
    for line in subprocess.run(['git', 'show', f'{FIRST}:{f}'], capture_output=True, text=True).stdout.splitlines():
        m = re.search(r'class (\w+) \{', line)
        if m:
            typ = m.group(1)
            continue
        m = re.search(r'int (\w+) = (0x[0-9a-fA-F]+|\d+);', line)
        if m and typ and typ != 'R':
            votes[(typ, m.group(1))][int(m.group(2), 0)] += 1
# the resources that src/main/res defines
defined = set()
for f in glob.glob('src/main/res/values*/*.xml'):
    if f.endswith('public.xml'):
        continue
    for m in re.finditer(r'<(string|color|dimen|style|item|string-array|array|integer|bool)\b[^>]*\bname="([^"]+)"[^>]*>', open(f).read()):
        tag, name = m.group(1), m.group(2)
        t = re.search(r'type="(\w+)"', m.group(0))
        typ = t.group(1) if tag == 'item' and t else ('array' if 'array' in tag else tag)
        if tag != 'item' or t:
            defined.add((typ, name.replace('.', '_')))
for d in glob.glob('src/main/res/*/'):
    base = os.path.basename(d.rstrip('/')).split('-')[0]
    if base == 'values':
        continue
    for f in os.listdir(d):
        defined.add((base, f.split('.')[0]))
styles = {}
for f in glob.glob('src/main/res/values*/*.xml'):
    for m in re.finditer(r'<style\s+name="([^"]+)"', open(f).read()):
        styles[m.group(1).replace('.', '_')] = m.group(1)
# ids that the code writes as numbers (EditProfileFragment)
for typ, name, value in [('id', 'card_choose_birthday', 0x7f09009d), ('id', 'card_choose_gender', 0x7f09009e),
                         ('id', 'tv_huaxia_number_copy', 0x7f090365)]:
    votes[(typ, name)][value] += 100
taken = set()
lines = []
for (typ, name), c in sorted(votes.items(), key=lambda kv: kv[1].most_common(1)[0][0]):
    if (typ, name) not in defined:
        continue
    value = c.most_common(1)[0][0]
    if value in taken:
        continue
    taken.add(value)
    res_name = styles.get(name, name) if typ == 'style' else name
    lines.append(f'    <public type="{typ}" name="{res_name}" id="0x{value:08x}" />')
with open('src/main/res/values/public.xml', 'w') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Made by tools/public_xml.py: the ids that the'
              ' first commit\'s R.java files give. -->\n<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
print(len(lines), 'pinned')
