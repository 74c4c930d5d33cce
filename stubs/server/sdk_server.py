#!/usr/bin/env python3
"""Stand-in for the maker's SDK server, for local runs of the player (stdlib only).

Point SdkServer.SERVER_HOST at the printed address. Replies use the app's envelope
{"code":1,"data":...} / {"code":0,"data":"<reason>"}. Data comes from ./data, runtime output
goes to ./run (or --data / --run-dir).
"""
import argparse, datetime, difflib, html, json, os, re, subprocess, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, quote, unquote, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = os.path.join(HERE, "data")
RUN = os.path.join(HERE, "run")
TYPES = {".png": "image/png", ".jpg": "image/jpeg", ".gif": "image/gif", ".webp": "image/webp"}


class Miss(Exception):
    """Answered as {"code":0,"data":str(e)}."""


def load(name):
    with open(os.path.join(DATA, name), encoding="utf-8") as f:
        return json.load(f)


def need(form, key):
    value = form.get(key, "").strip()
    if not value:
        raise Miss("missing field: " + key)
    return value


def dictionary():
    return {e["word"].lower(): e for e in load("dictionary.json")}


def translation(entry, form):
    """A TranslationData for one dictionary entry."""
    return {"word": entry["word"], "lang": entry.get("lang", "zh"), "engine": entry.get("engine", "stand-in"),
            "metadata": "src_lang=" + form.get("src_lang", ""), "license": None,
            "translation": entry["translation"], "relative": entry.get("relative") or None}


def page(title, body):
    return ("<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' "
            "content='width=device-width'><title>%s</title></head><body><h2>%s</h2>%s</body></html>"
            % (title, title, body)).encode("utf-8")


# ---- endpoints: each takes (handler, form) and returns the envelope's data or raises Miss ----

def olpar_list(h, form):
    host = h.base_url()
    return [{k: v.replace("{host}", host) if isinstance(v, str) else v for k, v in var.items()}
            for var in load("variables.json")]


def insert_app_stat_event(h, form):
    need(form, "event_name")
    os.makedirs(RUN, exist_ok=True)
    record = dict(form, _received=datetime.datetime.now().isoformat(timespec="seconds"))
    with open(os.path.join(RUN, "stat_events.jsonl"), "a", encoding="utf-8") as f:
        f.write(json.dumps(record, ensure_ascii=False) + "\n")
    return "event saved: " + form["event_name"]


def translate_word(h, form):
    word = need(form, "word").lower()
    entry = dictionary().get(word)
    if entry is None:
        raise Miss("no translation found for \"%s\"" % word)
    return translation(entry, form)


def similar_word(h, form):
    word = need(form, "word").lower()
    scored = sorted(((difflib.SequenceMatcher(None, word, w).ratio(), w, e)
                     for w, e in dictionary().items() if w != word), key=lambda t: (-t[0], t[1]))
    return [translation(e, form) for r, w, e in scored[:5] if r >= 0.5]


def thesaurus_word(h, form):
    word = need(form, "word").lower()
    words = dictionary()
    if word not in words:
        raise Miss("no thesaurus entry for \"%s\"" % word)
    return [translation(words[s], form) for s in words[word].get("synonyms", []) if s in words]


def word_images(h, form):
    word = need(form, "word").lower()
    folder = os.path.join(DATA, "images")
    names = sorted(n for n in os.listdir(folder)
                   if re.fullmatch(re.escape(word) + r"(_\d+)?\.[a-z]+", n.lower()))
    return {"key": word, "lang": form.get("src_lang", ""), "engine": "stand-in images", "metadata": "",
            "license": None, "images": [h.base_url() + "files/images/" + quote(n) for n in names]}


def search_subtitle(h, form):
    key = form.get("key", "").strip().lower()
    index = load("subtitles/index.json")
    out = []
    for name in sorted(os.listdir(os.path.join(DATA, "subtitles"))):
        if name == "index.json" or key not in name.lower():
            continue
        info = index.get(name, {})
        out.append({"type": os.path.splitext(name)[1][1:].lower(), "subtitle_metadata": name,
                    "download_name": name, "name": info.get("name", name),
                    "source": info.get("source", "stand-in"), "source_color": info.get("source_color", "616161")})
    return out


def download_subtitle(h, form):
    kind, name = need(form, "type").lower(), need(form, "metadata")
    path = os.path.join(DATA, "subtitles", os.path.basename(name))
    if name != os.path.basename(name) or name == "index.json" or not os.path.isfile(path):
        raise Miss("subtitle not found: " + name)
    if os.path.splitext(name)[1][1:].lower() != kind:
        raise Miss("subtitle %s is not of type %s" % (name, kind))
    with open(path, encoding="utf-8") as f:
        return f.read()


API = {"/sdk/olpar_list": olpar_list, "/sdk/insert_app_stat_event": insert_app_stat_event,
       "/word_player/translate_word": translate_word, "/word_player/similar_word": similar_word,
       "/word_player/thesaurus_word": thesaurus_word, "/word_player/word_images": word_images,
       "/word_player/search_subtitle": search_subtitle, "/word_player/download_subtitle": download_subtitle}


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def base_url(self):
        return "http://%s/" % (self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_port)

    def send(self, status, ctype, body):
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(body)

    def envelope(self, code, data, status=200):
        body = json.dumps({"code": code, "data": data}, ensure_ascii=False).encode("utf-8")
        self.send(status, "application/json; charset=utf-8", body)

    def form(self, query):
        fields = parse_qs(query, keep_blank_values=True)
        if self.command == "POST":
            size = int(self.headers.get("Content-Length") or 0)
            body = self.rfile.read(size).decode("utf-8", "replace")
            for k, v in parse_qs(body, keep_blank_values=True).items():
                fields[k] = v
        return {k: v[-1] for k, v in fields.items()}

    def handle_any(self):
        url = urlsplit(self.path)
        path = re.sub("/+", "/", url.path)
        try:
            form = self.form(url.query)
            if path in API:
                return self.envelope(1, API[path](self, form))
            if path in ("/sdk/policy_user", "/sdk/policy_private"):
                return self.policy(path.endswith("user"), form)
            if path == "/word_player/about":
                return self.about(form)
            if path == "/word_player/tts":
                return self.tts(form)
            if path.startswith("/files/") and self.command in ("GET", "HEAD"):
                return self.file(path[len("/files/"):])
            self.envelope(0, "unknown path: " + url.path, 404)
        except Miss as e:
            self.envelope(0, str(e))
        except Exception as e:  # keep the stand-in up; the app shows the reason
            self.log_error("error on %s: %r", path, e)
            self.envelope(0, "server error: %s" % e, 500)

    do_GET = do_POST = do_HEAD = handle_any

    def policy(self, user, form):
        app = html.escape(form.get("n") or "this app")
        what = "User Agreement" if user else "Privacy Policy"
        body = ("<p>This is the %s of <b>%s</b>, served by the local SDK stand-in.</p>"
                "<p>Nothing leaves this machine: word look-ups and usage events go to a test server "
                "on 127.0.0.1.</p>") % (what, app)
        self.send(200, "text/html; charset=utf-8", page("%s - %s" % (app, what), body))

    def about(self, form):
        rows = "".join("<tr><td>%s</td><td>%s</td></tr>" % (k, html.escape(form.get(k, "(not sent)")))
                       for k in ("app_ver", "app_ver_code", "app_channel", "app_lang", "user_id", "user_code"))
        body = ("<p>Word player, version <b>%s</b>, user <b>%s</b>.</p><table>%s</table>"
                % (html.escape(form.get("app_ver", "?")), html.escape(form.get("user_id", "?")), rows))
        self.send(200, "text/html; charset=utf-8", page("About", body))

    def tts(self, form):
        word = form.get("word", "").strip()
        if not word or len(word) > 200:
            return self.envelope(0, "missing or too long word", 400)
        # the word goes in on stdin, so it can never be read as an option
        wav = subprocess.run(["espeak-ng", "--stdout"], input=word.encode("utf-8"),
                             capture_output=True, timeout=20, check=True).stdout
        self.send(200, "audio/wav", wav)

    def file(self, rel):
        root = os.path.realpath(DATA)
        path = os.path.realpath(os.path.join(root, unquote(rel)))
        ext = os.path.splitext(path)[1].lower()
        if not path.startswith(root + os.sep) or ext not in TYPES or not os.path.isfile(path):
            return self.envelope(0, "no such file: " + rel, 404)
        with open(path, "rb") as f:
            self.send(200, TYPES[ext], f.read())


def main():
    global DATA, RUN
    ap = argparse.ArgumentParser(description="Local stand-in for the SDK server.")
    ap.add_argument("--port", type=int, default=0, help="0 picks a free port")
    ap.add_argument("--data", default=DATA, help="data folder (default: %(default)s)")
    ap.add_argument("--run-dir", default=RUN, help="runtime output folder (default: %(default)s)")
    args = ap.parse_args()
    DATA, RUN = os.path.abspath(args.data), os.path.abspath(args.run_dir)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("listening on http://127.0.0.1:%d/" % server.server_port, flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    sys.exit(main())
