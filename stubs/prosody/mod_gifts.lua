-- Stand-in part of the app's chat server: hands each gift that a user sends (a message whose chat:meta element is of
-- type 13, its JSON naming the gift-id) on to the gift service, gift.<host>, where the API stand-in accounts it.
local st = require "util.stanza";
local json = require "util.json";
local jid_bare = require "util.jid".bare;

local service = module:get_option_string("gift_service", "gift." .. module.host);

local function relay(event)
	local origin, stanza = event.origin, event.stanza;
	local meta = stanza:get_child("meta", "chat:meta");
	if not meta or meta.attr.type ~= "13" then return; end
	local fields = json.decode(meta:get_text() or "");
	if type(fields) ~= "table" or not fields["gift-id"] then return; end
	module:send(st.iq({ type = "set", from = module.host, to = service, id = "gift-" .. (stanza.attr.id or "") })
		:tag("query", { xmlns = "vshow:gift", sender = origin.username .. "@" .. origin.host,
			receiver = jid_bare(stanza.attr.to), gift = tostring(fields["gift-id"]) }));
end

module:hook("pre-message/bare", relay);
module:hook("pre-message/full", relay);
