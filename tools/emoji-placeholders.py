#!/usr/bin/env python3
"""Redraws the placeholder pictures src/main/res/drawable/emoji_*.png: one filled circle each, 24x24,
every emoji in a colour of its own (hues spread by the golden ratio, three shades), so that a user
tells them apart in the panel and in messages. Run from the project's root."""
import colorsys, glob, struct, zlib

def png(path, rgb, size=24):
    r = size / 2 - 0.5
    inside = lambda x, y: (x - r) ** 2 + (y - r) ** 2 <= (r + 0.5) ** 2
    rows = b''.join(b'\0' + b''.join(bytes(rgb) + (b'\xff' if inside(x, y) else b'\0') for x in range(size))
                    for y in range(size))
    chunk = lambda kind, data: struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    with open(path, 'wb') as out:
        out.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0))
                  + chunk(b'IDAT', zlib.compress(rows, 9)) + chunk(b'IEND', b''))

seen = set()
for i, path in enumerate(sorted(glob.glob('src/main/res/drawable/emoji_*.png'))):
    shade, hue = (i // 7) % 3, i * 0.618034  # neighbours in the panel differ in hue, and every 7 also in shade
    rgb = None
    while rgb in seen or rgb is None:  # a colour that rounds to one already given moves on a little
        rgb = tuple(round(c * 255) for c in colorsys.hsv_to_rgb(hue % 1, (0.95, 0.6, 0.8)[shade], (0.9, 0.75, 0.6)[shade]))
        hue += 0.001
    seen.add(rgb)
    png(path, rgb)
