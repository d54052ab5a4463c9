// Draws a plain line chart into the element with id "chart": labels along the bottom, one line
// per series, each value as a dot with its number. No external scripts.
function drawLines(labels, series, names, unit) {
  var w = 360, h = 220, left = 36, bottom = 40, top = 20;
  var all = [];
  series.forEach(function (s) { s.forEach(function (v) { if (!isNaN(parseFloat(v))) all.push(parseFloat(v)); }); });
  var box = document.getElementById('chart');
  if (all.length === 0) { box.innerHTML = '<p>暂无数据</p>'; return; }
  var min = Math.min.apply(null, all), max = Math.max.apply(null, all);
  if (max === min) { max += 1; min -= 1; }
  var n = labels.length, step = n > 1 ? (w - left - 10) / (n - 1) : 0;
  var colors = ['#e53935', '#1e88e5', '#43a047', '#fb8c00'];
  function y(v) { return top + (h - top - bottom) * (max - v) / (max - min); }
  var svg = '<svg xmlns="http://www.w3.org/2000/svg" width="' + w + '" height="' + h + '">';
  svg += '<text x="2" y="12" font-size="10">' + (unit || '') + '</text>';
  labels.forEach(function (l, i) {
    svg += '<text x="' + (left + i * step) + '" y="' + (h - 22) + '" font-size="9" text-anchor="middle">' + l + '</text>';
  });
  series.forEach(function (s, k) {
    var pts = [];
    s.forEach(function (v, i) {
      var f = parseFloat(v);
      if (isNaN(f)) return;
      var px = left + i * step, py = y(f);
      pts.push(px + ',' + py);
      svg += '<circle cx="' + px + '" cy="' + py + '" r="3" fill="' + colors[k % 4] + '"/>';
      svg += '<text x="' + px + '" y="' + (py - 5) + '" font-size="9" text-anchor="middle">' + v + '</text>';
    });
    svg += '<polyline fill="none" stroke="' + colors[k % 4] + '" points="' + pts.join(' ') + '"/>';
    if (names && names[k]) {
      svg += '<text x="' + (left + k * 80) + '" y="' + (h - 6) + '" font-size="10" fill="' + colors[k % 4] + '">' + names[k] + '</text>';
    }
  });
  box.innerHTML = svg + '</svg>';
}
