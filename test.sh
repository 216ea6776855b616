#!/bin/bash
mvn -B -q clean package dependency:copy-dependencies
diff - <(./play '@a: /disablechat' '@a: hi'; ./play 'b: hi' '@a: /enablechat' 'b: hi') <<'END' && printf "\n1 passed, 0 failed\n"
@a < §aChatting has been disabled.
<@a> hi
b < §cChatting is currently disabled.
@a < §aChatting has been enabled.
<b> hi
END
