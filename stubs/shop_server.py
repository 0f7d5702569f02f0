#!/usr/bin/env python3
"""Stand-in for the shop's server, which can't be had: it answers the app's calls from shop.json
and keeps carts in memory per UserAndroidId. The app keeps its own addresses; the JVM's
http.proxyHost and http.proxyPort send them here, so each request names an absolute URL.
Usage: python3 stubs/shop_server.py [port]   (default 8765, on 127.0.0.1)"""
import json
import os
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, 'shop.json'), encoding='utf-8') as data_file:
    DATA = json.load(data_file)
ITEMS = {item['ItemId']: item for items in DATA['categories'].values() for item in items}
CARTS = {}
LOCK = threading.Lock()


def rupiah(amount):
    return 'Rp' + '{:,}'.format(amount).replace(',', '.') + ',00'


def amount(price):
    return int(price.replace('Rp', '').replace(',00', '').replace('.', ''))


def line_of(cart, item_id):
    return next(line for line in cart if line['ItemId'] == item_id)


def get_barang(form):
    return {'success': '1', 'item': DATA['categories'].get(form['CategoryId'], [])}


def set_cart(form):
    cart = CARTS.setdefault(form['UserAndroidId'], [])
    try:
        line = line_of(cart, form['ItemId'])
        line['ItemQty'] = str(int(line['ItemQty']) + int(form['ItemQty']))
    except StopIteration:
        cart.append({key: form[key] for key in ('ItemId', 'ItemName', 'ItemPrice', 'ItemQty', 'ItemImage')})
    return {'success': '1', 'user_id': form['UserAndroidId'], 'countbadge': str(len(cart))}


def update_cart(form):
    line_of(CARTS.get(form['UserAndroidId'], []), form['ItemId'])['ItemQty'] = str(int(form['ItemQty']))
    return {'success': '1'}


def remove_cart(form):
    cart = CARTS.get(form['UserAndroidId'], [])
    cart.remove(line_of(cart, form['ItemId']))
    return {'success': '1', 'item_id': form['ItemId'], 'countbadge': str(len(cart))}


def get_cart(form):
    cart = CARTS.get(form['UserAndroidId'], [])
    return {'success': '1', 'cart': [dict(line, ItemStock=ITEMS[line['ItemId']]['ItemStock']) for line in cart]}


def get_checkout(form):
    return {'success': '1', 'checkout': [
        {'ItemName': line['ItemName'], 'ItemPrice': rupiah(amount(line['ItemPrice']) * int(line['ItemQty']))}
        for line in CARTS.get(form['UserAndroidId'], [])]}


def orders_of(form):
    return DATA['orders'].get(form['UserAndroidId'], [])


def get_data(form):
    return {'success': '1', 'order': orders_of(form)}


def get_detail(form):
    order = next(order for order in orders_of(form) if order['OnlineTransactionId'] == form['OnlineTransactionId'])
    return {'success': '1', 'item': order['item']}


ROUTES = {'/api/barang/get_barang': get_barang,
          '/api/cart_session/set_cart': set_cart,
          '/api/cart_session/update_cart': update_cart,
          '/api/cart_session/remove_cart': remove_cart,
          '/api/cart_session/get_cart': get_cart,
          '/api/cart_session/get_checkout': get_checkout,
          '/api/online_transaction/get_data': get_data,
          '/api/online_transaction/get_detail': get_detail}


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, body, content_type='application/json'):
        self.send_response(status)
        self.send_header('Content-Type', content_type)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        url = urlsplit(self.path)
        if url.path.startswith('/file/'):
            with open(os.path.join(HERE, 'item.png'), 'rb') as image:
                return self.answer(200, image.read(), 'image/png')
        length = int(self.headers.get('Content-Length') or 0)
        query = url.query + '&' + self.rfile.read(length).decode('utf-8')
        form = {key: values[0] for key, values in parse_qs(query, keep_blank_values=True).items()}
        route = ROUTES.get(url.path)
        if route is None:
            return self.answer(404, b'{"success":"0"}')
        try:
            with LOCK:
                result = route(form)
        except (KeyError, ValueError, StopIteration):
            return self.answer(400, b'{"success":"0"}')
        self.answer(200, json.dumps(result).encode('utf-8'))

    do_POST = do_GET


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever()
