-- The bundled database, assets/kegel1.db. Remake it with:
--   rm -f src/main/assets/kegel1.db && sqlite3 src/main/assets/kegel1.db < src/main/sql/kegel1.sql
-- The app reads every table by column position, so the column order matters.

CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

-- One row a day of the 120-day programme: its ordinal word, the sessions done that day, and in
-- Day 1 the start date (yyyy-MM-dd) once the first workout is begun.
CREATE TABLE Tbl_day_word (Day INTEGER PRIMARY KEY, Day_word TEXT, session_number INTEGER, Date_day TEXT);
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 120),
ones(d, card, ord) AS (VALUES (1, 'one', 'first'), (2, 'two', 'second'), (3, 'three', 'third'), (4, 'four', 'fourth'),
    (5, 'five', 'fifth'), (6, 'six', 'sixth'), (7, 'seven', 'seventh'), (8, 'eight', 'eighth'), (9, 'nine', 'ninth')),
teens(d, ord) AS (VALUES (10, 'tenth'), (11, 'eleventh'), (12, 'twelfth'), (13, 'thirteenth'), (14, 'fourteenth'),
    (15, 'fifteenth'), (16, 'sixteenth'), (17, 'seventeenth'), (18, 'eighteenth'), (19, 'nineteenth')),
tens(d, card, ord) AS (VALUES (2, 'twenty', 'twentieth'), (3, 'thirty', 'thirtieth'), (4, 'forty', 'fortieth'),
    (5, 'fifty', 'fiftieth'), (6, 'sixty', 'sixtieth'), (7, 'seventy', 'seventieth'), (8, 'eighty', 'eightieth'),
    (9, 'ninety', 'ninetieth'))
INSERT INTO Tbl_day_word
SELECT i,
    CASE WHEN i = 100 THEN 'one hundredth' WHEN i > 100 THEN 'one hundred ' ELSE '' END ||
    CASE WHEN i % 100 = 0 THEN ''
         WHEN i % 100 < 10 THEN (SELECT ord FROM ones WHERE d = i % 10)
         WHEN i % 100 < 20 THEN (SELECT ord FROM teens WHERE d = i % 100)
         WHEN i % 10 = 0 THEN (SELECT ord FROM tens WHERE d = i % 100 / 10)
         ELSE (SELECT card FROM tens WHERE d = i % 100 / 10) || '-' || (SELECT ord FROM ones WHERE d = i % 10) END,
    0, '0'
FROM n;

-- One row a move: ten moves a day. Level and sessions a day go by 30-day block of return_day()
-- (workout day = return_day() + 1): days 1-31 level 1 with 3 sessions, 32-61 level 2 with 4,
-- 62-91 level 3 with 5, 92-120 level 4 with 6. Tighten (Start_time) and relax (Rest_time) seconds
-- divide 100, the wave's full scale.
CREATE TABLE Tbl_global (ID INTEGER PRIMARY KEY, Day INTEGER, Level INTEGER, Session INTEGER,
    Start_time INTEGER, Rest_time INTEGER);
WITH RECURSIVE d(day) AS (SELECT 1 UNION ALL SELECT day + 1 FROM d WHERE day < 120),
m(move) AS (SELECT 1 UNION ALL SELECT move + 1 FROM m WHERE move < 10),
lv(day, level) AS (SELECT day, CASE WHEN day <= 31 THEN 1 WHEN day <= 61 THEN 2 WHEN day <= 91 THEN 3 ELSE 4 END FROM d)
INSERT INTO Tbl_global (Day, Level, Session, Start_time, Rest_time)
SELECT day, level, level + 2,
    CASE level WHEN 1 THEN 4 WHEN 2 THEN 5 ELSE 10 END,
    CASE level WHEN 1 THEN 4 WHEN 4 THEN 10 ELSE 5 END
FROM lv, m ORDER BY day, move;

-- Reminder flags "1"/"0", the workout background (0: the default one) and the tighten and relax colours.
CREATE TABLE tbl_setting (vibre TEXT, sound TEXT, notif TEXT, color_bg INTEGER, color_enghebas TEXT, color_rest TEXT);
INSERT INTO tbl_setting VALUES ('1', '1', '1', 0, '#E91E63', '#4CAF50');

-- Reminder times: level n has n + 2 of them.
CREATE TABLE tbl_Schedule (ID INTEGER PRIMARY KEY, level_user INTEGER, Time TEXT);
INSERT INTO tbl_Schedule (level_user, Time) VALUES
    (1, '09:00'), (1, '14:00'), (1, '20:00'),
    (2, '08:00'), (2, '12:00'), (2, '16:00'), (2, '20:00'),
    (3, '08:00'), (3, '11:00'), (3, '14:00'), (3, '17:00'), (3, '20:00'),
    (4, '07:00'), (4, '10:00'), (4, '13:00'), (4, '16:00'), (4, '19:00'), (4, '22:00');
