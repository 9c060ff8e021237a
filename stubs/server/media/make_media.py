# Makes the stand-in server's placeholder media once: small solid-colour PNGs, a 1 s tone
# (WAV, then MP3 through ffmpeg), a 1 s MP4 clip (ffmpeg's colour source) and the update package
# /version offers (an unsigned archive, which the app refuses to install). Run from this folder.
import struct
import subprocess
import wave
import zipfile
import zlib
import math

COLOURS = {
    "red": (0xE5, 0x39, 0x35), "orange": (0xFB, 0x8C, 0x00), "yellow": (0xFD, 0xD8, 0x35),
    "green": (0x43, 0xA0, 0x47), "blue": (0x1E, 0xA0, 0xF5), "purple": (0x8E, 0x24, 0xAA),
    "grey": (0x9E, 0x9E, 0x9E),
}


def png(path, rgb, size=32):
    def chunk(kind, data):
        body = kind + data
        return struct.pack(">I", len(data)) + body + struct.pack(">I", zlib.crc32(body) & 0xFFFFFFFF)
    row = b"\x00" + bytes(rgb) * size
    ihdr = struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0)
    with open(path, "wb") as f:
        f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", ihdr)
                + chunk(b"IDAT", zlib.compress(row * size, 9)) + chunk(b"IEND", b""))


for name, rgb in COLOURS.items():
    png(name + ".png", rgb)

with wave.open("/tmp/tone.wav", "wb") as w:
    w.setnchannels(1)
    w.setsampwidth(1)
    w.setframerate(8000)
    w.writeframes(bytes(int(128 + 60 * math.sin(2 * math.pi * 440 * i / 8000)) for i in range(8000)))
subprocess.run(["ffmpeg", "-y", "-loglevel", "error", "-i", "/tmp/tone.wav", "-ac", "1", "-ar", "8000",
                "-b:a", "16k", "tone.mp3"], check=True)
subprocess.run(["ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=0x1EA0F5:s=64x64:r=5:d=1",
                "-c:v", "libx264", "-pix_fmt", "yuv420p", "-movflags", "+faststart", "clip.mp4"], check=True)

with zipfile.ZipFile("app-release.apk", "w") as apk:
    apk.writestr("AndroidManifest.xml", "")
