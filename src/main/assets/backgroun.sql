-- Makes backgroun.db (mycod._get_dbname), the database that actmain copies to the internal
-- folder on first run:  sqlite3 backgroun.db < backgroun.sql
-- Level is unique per table across chapters (the games select and unlock by Level alone);
-- Com 0 is locked, 1 open; MapsID 1..8.
CREATE TABLE TbDate (ID INTEGER PRIMARY KEY, Coin INTEGER NOT NULL DEFAULT 0, LevelCunt INTEGER NOT NULL DEFAULT 0);
INSERT INTO TbDate (Coin, LevelCunt) VALUES (100, 0);

CREATE TABLE TbCoin (KeyName TEXT, Coin TEXT, Year TEXT, Price TEXT, Day TEXT, Off TEXT);

-- mode 1 (actgameshow): one row per question; fa is the answer, Word2 and Word3 the wrong choices
CREATE TABLE TbTime (ID INTEGER PRIMARY KEY, MapsID INTEGER NOT NULL, Level INTEGER NOT NULL,
  Com INTEGER NOT NULL DEFAULT 0, fa TEXT NOT NULL, Word2 TEXT NOT NULL, Word3 TEXT NOT NULL);
INSERT INTO TbTime (MapsID,Level,Com,fa,Word2,Word3) VALUES
 (1,1,0,'کتاب','کباب','تاک'),
 (1,1,0,'مداد','مدار','داد'),
 (1,2,0,'دفتر','دختر','فتر'),
 (1,2,0,'انار','نان','نار'),
 (2,3,0,'سیب','سبد','بیس');

-- mode 2 (actgameshowtable): one row per level; Letters are the tiles, Words the answers
CREATE TABLE TbWordGame (ID INTEGER PRIMARY KEY, MapsID INTEGER NOT NULL, Level INTEGER NOT NULL UNIQUE,
  Com INTEGER NOT NULL DEFAULT 0, Letters TEXT NOT NULL, Words TEXT NOT NULL);
INSERT INTO TbWordGame (MapsID,Level,Com,Letters,Words) VALUES
 (1,1,0,'کتاب','کتاب,تاب,تاک'),
 (1,2,0,'دفتر','دفتر,تر'),
 (2,3,0,'نارا','انار,نار');

-- mode 3 (actgameshow3): one row per clue; fa without spaces, at least two letters
CREATE TABLE TbWordTable (ID INTEGER PRIMARY KEY, MapsID INTEGER NOT NULL, Level INTEGER NOT NULL,
  Com INTEGER NOT NULL DEFAULT 0, Question TEXT NOT NULL, fa TEXT NOT NULL);
INSERT INTO TbWordTable (MapsID,Level,Com,Question,fa) VALUES
 (1,1,0,'میوه قرمز','سیب'),
 (1,1,0,'میوه زرد','موز'),
 (1,2,0,'وسیله نوشتن','مداد'),
 (1,2,0,'برای خواندن','کتاب'),
 (2,3,0,'نوشیدنی','آب'),
 (2,3,0,'روشنایی روز','نور');
