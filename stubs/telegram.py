# Stand-in for the Telegram Bot API server; see README.md.
import json, sys, time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

updates = [{"update_id": i, "message": {"chat": {"id": 1}, "text": t}}
           for i, t in enumerate(sys.argv[2:], 1)]


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        request = json.loads(self.rfile.read(int(self.headers["Content-Length"])))
        method = self.path.rsplit("/", 1)[1]
        result = True
        if method == "getupdates":
            result = [u for u in updates if u["update_id"] >= request.get("offset", 0)]
            if not result:
                time.sleep(1)
        elif method == "sendmessage":
            print(request["text"], flush=True)
            result = {"message_id": 1}
        body = json.dumps({"ok": True, "result": result}).encode()
        self.send_response(200)
        self.end_headers()
        self.wfile.write(body)


ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler).serve_forever()
