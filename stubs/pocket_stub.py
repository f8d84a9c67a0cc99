#!/usr/bin/env python3
"""A stand-in for Pocket's web API, for running and testing the app here; it is not Pocket.

It serves only the four calls that the app makes, on 127.0.0.1, for one user whose name and
saved items are read from a JSON file:
  POST /v3/oauth/request    a new request code
  GET  /auth/authorize      the page the browser opens: approves the code, redirects to redirect_uri
  POST /v3/oauth/authorize  an approved code, once, for a new access token and the user's name
  POST /v3/get              the user's saved items, at most count of them, keyed by item id

Usage: python3 stubs/pocket_stub.py PORT DATA_FILE
PORT 0 takes a free port. The first line printed is the address to give the app in -Dpocket.host.
"""
import json
import sys
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

with open(sys.argv[2]) as data_file:
    USER = json.load(data_file)
approved = {}  # request code -> whether the user has approved it
access_tokens = set()


def params_of(text):
    """The app sends JSON to the OAuth calls and a form to /v3/get."""
    if text.startswith("{"):
        return json.loads(text)
    return {name: values[0] for name, values in parse_qs(text).items()}


class PocketHandler(BaseHTTPRequestHandler):

    def reply(self, status, body, location=None):
        data = json.dumps(body).encode()
        self.send_response(status)
        if location:
            self.send_header("Location", location)
        self.send_header("Content-Type", "application/json; charset=UTF-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        url = urlsplit(self.path)
        query = params_of(url.query)
        code = query.get("request_token")
        if url.path != "/auth/authorize" or code not in approved or "redirect_uri" not in query:
            return self.reply(404, {"error": "unknown request token"})
        approved[code] = True
        self.reply(302, {}, query["redirect_uri"])

    def do_POST(self):
        params = params_of(self.rfile.read(int(self.headers.get("Content-Length", 0))).decode())
        if not params.get("consumer_key"):
            return self.reply(400, {"error": "missing consumer_key"})
        if self.path == "/v3/oauth/request":
            code = uuid.uuid4().hex
            approved[code] = False
            return self.reply(200, {"code": code})
        if self.path == "/v3/oauth/authorize":
            if not approved.get(params.get("code")):
                return self.reply(403, {"error": "request code unknown or not approved"})
            del approved[params["code"]]
            token = uuid.uuid4().hex
            access_tokens.add(token)
            return self.reply(200, {"access_token": token, "username": USER["username"]})
        if self.path == "/v3/get":
            if params.get("access_token") not in access_tokens:
                return self.reply(401, {"error": "unknown access token"})
            items = USER["items"][:int(params.get("count", len(USER["items"])))]
            return self.reply(200, {"status": 1, "list": {item["item_id"]: item for item in items}})
        self.reply(404, {"error": "unknown call"})


server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), PocketHandler)
print("http://127.0.0.1:%d" % server.server_port, flush=True)
server.serve_forever()
