// Shared script of the juz pages gz1.html ... gz30.html. The Quran text and the tafsir text are
// published data that this project does not ship: a placeholder stands where the text goes.
// Settings live in the page's own storage between loads.
var PAGES = 4, LAST = 30, store = localStorage;

document.write('<style>body{margin:0;padding:8px}.bar{color:#fff;text-align:center;padding:6px}'
    + '.pg{position:relative;min-height:90vh;padding-bottom:40px}.a{color:#5c0b0b}'
    + '.save{position:absolute;left:0;bottom:8px;width:48px;height:20px;background:#d00000;color:#fff;text-align:center}</style>');

// Writes juz num: two hizbs of PAGES / 2 pages each; the first page holds the marks of ayahs
// 1..ayahs of surah, when given.
function juz(num, surah, ayahs) {
    var html = '';
    for (var p = 1; p <= PAGES; p++) {
        if (p % 2 == 1) {
            html += '<div class="bar" id="h' + (p - 1) / 2 + '">الحزب ' + (2 * num - 1 + (p - 1) / 2) + '</div>';
        }
        html += '<div class="pg" id="p' + p + '"><p>[نص الصفحة ' + p + ' من الجزء ' + num + ']</p>';
        for (var a = 1; p == 1 && a <= ayahs; a++) {
            html += '<span class="a" onclick="Android.showtf(' + surah + ',' + a + ')">(' + a + ')</span> ';
        }
        html += '<div class="save" onclick="Android.savePage(' + num + ',' + p + ')">' + p + '</div></div>';
    }
    if (num < LAST) {
        html += '<div class="bar" onclick="Android.nxtgz(' + (num + 1) + ')">الجزء التالي</div>';
    }
    document.body.innerHTML = html;
    setSeting();
}

function gopg(page) { document.getElementById('p' + page).scrollIntoView(); }
function gohz(half) { document.getElementById('h' + half).scrollIntoView(); }
function gogz() { scrollTo(0, 0); }
function gohzgz() { scrollTo(0, 0); }
function setTempFont(size) { document.body.style.fontSize = size + 'px'; }

function saveSetting(size, barsColor, fontColor) {
    store.fontSize = size;
    store.barsColor = barsColor;
    store.fontColor = fontColor;
}

// Applies the saved settings, dropping a font size that was only previewed.
function setSeting() {
    setTempFont(store.fontSize || 30);
    document.body.style.color = store.fontColor || '#000000';
    var bars = document.getElementsByClassName('bar');
    for (var i = 0; i < bars.length; i++) {
        bars[i].style.background = store.barsColor || '#5c0b0b';
    }
}

function setColor() { setSeting(); }
