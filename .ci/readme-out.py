#!/usr/bin/env python3
"""Rewrite README.md's list of files still out of the build (between OUT-BEGIN/END) from the pom's
exclusion list and the first error of each file (target/excluded-reasons.txt, written by
.ci/exclusions.py). Reasons written by hand, and those of files with no new reason, are kept."""
import re
ex = sorted(re.findall(r'<exclude>([^<]*)</exclude>', open('pom.xml').read()))
why = {}
for l in open('target/excluded-reasons.txt', encoding='utf-8'):
    f, _, r = l.rstrip('\n').partition('\t'); why.setdefault(f, r)
names = {f.rsplit('/', 1)[-1].rsplit('.', 1)[0] for f in ex}
readme = open('README.md', encoding='utf-8').read()
old = dict(re.findall(r'^- `([^`]+)`: (.*)$', readme, re.M))
def reason(f):
    if f in old and (f not in why or not old[f].startswith('does not compile yet: ')): return old[f]
    r = why.get(f, '')
    m = re.search(r'\(class (\w+)\)', r) or re.search(r"Unresolved reference '([^']+)'", r)
    if m and m.group(1) in names: return 'does not compile yet: needs `' + m.group(1) + '`, itself still out'
    return 'does not compile yet: ' + (r[:120] or 'see target/excl-last.log')
body = '\n'.join(f'- `{f}`: {reason(f)}' for f in ex)
readme = re.sub(r'<!-- OUT-BEGIN -->.*<!-- OUT-END -->', '<!-- OUT-BEGIN -->\n' + body + '\n<!-- OUT-END -->', readme, flags=re.S)
open('README.md', 'w', encoding='utf-8').write(readme)
print(len(ex), 'files listed')
