#!/usr/bin/env python3
"""Small working replacement for the app's content server (a REST server that can't be had here).

Serves the routes of service/GetDataService and the Firebase node quangCao from content.json
beside this file, with real paging (lessons by page_size, products by ad_page_size) and title
search; users/login stands in for the sign-in and package service and always refuses. Listens
on 127.0.0.1, port 8765 (the app's setting) unless a port is given:
python3 stubs/content_server.py [port]
"""
import json
import os
import re
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "content.json"), encoding="utf-8") as f:
    DATA = json.load(f)
PAGE_SIZE = DATA["page_size"]
AD_PAGE_SIZE = DATA["ad_page_size"]


def pages(items, page, size=PAGE_SIZE):
    last = max(1, -(-len(items) // size))
    return items[(page - 1) * size:page * size], last


class Handler(BaseHTTPRequestHandler):
    def base(self):
        return "http://%s:%d" % self.server.server_address[:2]

    def absolute(self, link):
        return self.base() + link if link.startswith("/") else link

    def lesson_page(self, term, items, page):
        shown, last = pages(items, page)
        next_url = "%s/posts/term/%s?page=%d" % (self.base(), term, page + 1) if page < last else None
        return {"data": {"posts": {"current_page": page, "last_page": last, "next_page_url": next_url,
                                   "data": [{"post_title": p["post_title"], "post_content": p["post_content"]}
                                            for p in shown]}}}

    def ad_page(self, term, items, page):
        shown, last = pages(items, page, AD_PAGE_SIZE)
        return {"current_page": "?term=%s&page=%d" % (term, page), "total_pages": [str(last)],
                "data": [{"title": {"rendered": p["post_title"]}, "content": {"rendered": p["post_content"]},
                          "_embedded": {"wp:featuredmedia": [{"source_url": self.absolute(p["image"])}]}}
                         for p in shown]}

    def route(self, path, query):
        page = int(query.get("page", ["1"])[0])
        if path == "/quangCao.json":
            return [dict(entry, linkAnh=self.absolute(entry["linkAnh"])) for entry in DATA["quangCao"]]
        if path.startswith("/terms/") and path[7:] in DATA["terms"]:
            return {"data": {"terms": {"data": [{"term_id": t} for t in DATA["terms"][path[7:]]]}}}
        m = re.fullmatch(r"/posts/term/get-ad/(\d+)/(\d+)", path)
        if m and m.group(1) in DATA["posts"]:
            return self.ad_page(m.group(1), DATA["posts"][m.group(1)], int(m.group(2)))
        m = re.fullmatch(r"/posts/term/(\d+)(/serch)?", path)
        if m and m.group(1) in DATA["posts"]:
            items = DATA["posts"][m.group(1)]
            if m.group(2):
                title = query.get("title", [""])[0].lower()
                items = [p for p in items if title in p["post_title"].lower()]
            return self.lesson_page(m.group(1), items, page)
        m = re.fullmatch(r"/posts/(\d+)", path)
        if m:
            return {"data": [p for items in DATA["posts"].values() for p in items if str(p["id"]) == m.group(1)]}
        return None

    def do_GET(self):
        url = urlsplit(self.path)
        file = os.path.normpath(os.path.join(HERE, url.path.lstrip("/")))
        if url.path.startswith("/images/") and file.startswith(HERE) and os.path.isfile(file):
            with open(file, "rb") as f:
                return self.send(200, f.read(), "image/png")
        body = self.route(url.path, parse_qs(url.query))
        if body is None:
            return self.send(404, b'{"error":"not found"}')
        self.send(200, json.dumps(body, ensure_ascii=False).encode("utf-8"))

    def do_POST(self):
        self.rfile.read(int(self.headers.get("Content-Length", 0)))
        if self.path == "/users/login":
            return self.send(200, b'{"data":{"users":[]}}')
        self.send(404, b'{"error":"not found"}')

    def send(self, status, body, kind="application/json; charset=utf-8"):
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
