package com.sytero.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's calls for the driver's figures, car, customer service, balance, withdrawals and bank cards.
 */
class Mine {
    static final String[] BANKS = {"中国工商银行", "中国农业银行", "中国银行", "中国建设银行", "招商银行"};

    /** A driver's money and cards. */
    static class Account {
        long withdrawn; // in cents
        int cardIds;
        final List<Map<String, String>> records = new ArrayList<>(); // newest first
        final List<Map<String, String>> cards = new ArrayList<>();
    }

    static void install(StubServer s) {
        Map<StubServer.Driver, Account> accounts = new HashMap<>();
        s.on("api/mineMess", req -> {
            StubServer.Driver d = req.driver();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("avatar", d.info.getOrDefault("avatar", ""));
            m.put("nickname", d.info.getOrDefault("nickname", d.phone));
            m.put("mobile", d.phone);
            List<long[]> taken = s.grab.taken.getOrDefault(d, Collections.emptyList());
            m.put("order_num", taken.size());
            m.put("money_history", yuan(earned(taken, 0)));
            m.put("today", yuan(earned(taken, since(Calendar.DAY_OF_MONTH))));
            m.put("week", yuan(earned(taken, since(Calendar.DAY_OF_WEEK))));
            m.put("month", yuan(earned(taken, since(Calendar.MONTH))));
            m.put("comments", d.info.getOrDefault("comments", ""));
            return m;
        });
        s.on("api/myCar", req -> {
            StubServer.Driver d = req.driver();
            Map<String, String> m = new LinkedHashMap<>();
            m.put("car_number", d.info.getOrDefault("car_number", "未登记"));
            m.put("car_img", d.info.getOrDefault("car_img", ""));
            return m;
        });
        s.on("api/keFu", req -> {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("tel", Common.TEL);
            m.put("work_time", "09:00-18:00");
            return m;
        });
        s.on("api/putForward", req -> {
            StubServer.Driver d = req.driver();
            return Collections.singletonMap("money", yuan(balance(s, d, accounts.computeIfAbsent(d, k -> new Account()))));
        });
        s.on("api/putForwardSubmit", req -> {
            StubServer.Driver d = req.driver();
            Account a = accounts.computeIfAbsent(d, k -> new Account());
            long cents;
            try {
                cents = Math.round(Double.parseDouble(req.get("money")) * 100);
            } catch (NumberFormatException e) {
                cents = 0;
            }
            if (cents <= 0) {
                throw new StubServer.Fail("请输入正确的金额");
            }
            if (cents > balance(s, d, a)) {
                throw new StubServer.Fail("余额不足");
            }
            if (!d.password.equals(req.get("password"))) {
                throw new StubServer.Fail("提现密码错误");
            }
            a.withdrawn += cents;
            Map<String, String> r = new LinkedHashMap<>();
            r.put("serial_nums", "TX" + d.uid + String.format("%04d", a.records.size() + 1));
            r.put("money", yuan(cents));
            r.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            a.records.add(0, r);
            return null;
        });
        s.on("api/putForwardRecord", req -> {
            List<Map<String, String>> records = accounts.computeIfAbsent(req.driver(), k -> new Account()).records;
            int rows = Integer.parseInt(req.get("rows"));
            int from = Math.min((Integer.parseInt(req.get("page")) - 1) * rows, records.size());
            return records.subList(from, Math.min(from + rows, records.size()));
        });
        s.on("api/bankList", req -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (int i = 0; i < BANKS.length; i++) {
                Map<String, String> b = new LinkedHashMap<>();
                b.put("id", String.valueOf(i + 1));
                b.put("bank_name", BANKS[i]);
                list.add(b);
            }
            return Collections.singletonMap("list", list);
        });
        s.on("api/myBankCard", req -> accounts.computeIfAbsent(req.driver(), k -> new Account()).cards);
        s.on("api/editBankCard", req -> {
            Account a = accounts.computeIfAbsent(req.driver(), k -> new Account());
            for (String key : Arrays.asList("bank_user_name", "bank_id", "bank_name", "card_nums")) {
                if (req.get(key).isEmpty()) {
                    throw new StubServer.Fail("请填写完整的银行卡信息");
                }
            }
            int bank = Integer.parseInt(req.get("bank_id"));
            if (bank < 1 || bank > BANKS.length) {
                throw new StubServer.Fail("请选择银行");
            }
            Map<String, String> card = null;
            if (req.get("id").isEmpty()) {
                card = new LinkedHashMap<>();
                card.put("id", String.valueOf(++a.cardIds));
                a.cards.add(card);
            } else {
                for (Map<String, String> c : a.cards) {
                    if (c.get("id").equals(req.get("id"))) {
                        card = c;
                    }
                }
                if (card == null) {
                    throw new StubServer.Fail("银行卡不存在");
                }
            }
            for (String key : Arrays.asList("bank_user_name", "bank_name", "card_nums", "bank_id")) {
                card.put(key, req.get(key));
            }
            card.put("bank", BANKS[bank - 1]);
            return null;
        });
    }

    /** What the driver earned from the orders taken, less what was withdrawn, in cents. */
    private static long balance(StubServer s, StubServer.Driver d, Account a) {
        return earned(s.grab.taken.getOrDefault(d, Collections.emptyList()), 0) - a.withdrawn;
    }

    /** What the driver earned from the orders taken since the time given. */
    private static long earned(List<long[]> taken, long since) {
        long sum = 0;
        for (long[] order : taken) {
            sum += order[1] >= since ? order[0] : 0;
        }
        return sum;
    }

    /** Start of this day, week (field DAY_OF_WEEK) or month. */
    private static long since(int field) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (field == Calendar.DAY_OF_WEEK) {
            c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        } else if (field == Calendar.MONTH) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        }
        return c.getTimeInMillis();
    }

    static String yuan(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }
}
