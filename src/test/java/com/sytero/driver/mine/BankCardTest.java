/*
 * Robolectric tests for the bank card list and the add and edit screen. They drive the screen
 * through its validation steps in order, pick a bank from a popup list, and check that the list
 * shows the result after resuming. RxJava's computation scheduler is swapped for a TestScheduler
 * before each test and reset after it. This lets submit move time past the submit button's
 * two-second window on each tap, without real waiting.
 */
package com.sytero.driver.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytero.driver.R;
import com.sytero.driver.mine.activity.tixian.BankCardListActivity;
import com.sytero.driver.mine.activity.tixian.EditBankCardActivity;
import com.sytero.driver.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static com.sytero.driver.testing.Host.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    @Rule
    public Host host = new Host();
    /** The submit button lets one tap through per two seconds; this clock moves only when told. */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void clock() {
        // Any RxJava work that uses the computation scheduler now runs on the manual clock, so
        // throttled taps depend only on advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void reset() {
        // Restores the default schedulers so later tests do not keep the manual clock.
        RxJavaPlugins.reset();
    }

    /**
     * Searches depth-first for the first TextView whose whole text equals the given text,
     * returning null when nothing matches; used for title bar actions that have no id of their
     * own.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void submit(Activity a, String toast) {
        a.findViewById(R.id.tv_submit).performClick();
        // Moving three seconds, more than the two-second window, lets the next submit tap through
        // as well.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        Host.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static TextView row(RecyclerView list, int position, int id) {
        // Waits until the list has bound that position, because the row appears only after an
        // asynchronous load and layout.
        Host.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void cardAddedWithFieldsCheckedInOrderShowsOnReturn() {
        host.loggedIn("13800000011", "pw");
        ActivityController<BankCardListActivity> list = Robolectric.buildActivity(BankCardListActivity.class).setup().visible();
        RecyclerView cards = list.get().findViewById(R.id.rlv_bank_card);
        // The empty view is waited for first, so the list's initial load has finished before the
        // add screen opens.
        Host.until(() -> cards.findViewById(R.id.tv_text) != null);
        withText(list.get().findViewById(R.id.title_bar), "添加").performClick();
        Intent add = started();
        // type 0 in the intent marks the add mode; the edit test expects 1.
        assertEquals(0, add.getIntExtra("type", -1));
        list.pause();

        EditBankCardActivity e = Robolectric.buildActivity(EditBankCardActivity.class, add).setup().visible().get();
        // Each submit fails on the first empty field, in this order: name, bank, branch, then card
        // number.
        submit(e, "请输入姓名");
        type(e, R.id.et_card_name, "张三");
        submit(e, "请选择银行");
        e.findViewById(R.id.ll_bank).performClick();
        RecyclerView banks = e.getWindow().getDecorView().findViewById(R.id.recyclerView);
        // Row 2 of the popup bank list is the bank the test expects to appear in tv_bank_name;
        // choosing it also closes the popup.
        row(banks, 2, R.id.tv_title).performClick();
        assertEquals("中国银行", ((TextView) e.findViewById(R.id.tv_bank_name)).getText().toString());
        assertTrue(e.getWindow().getDecorView().findViewById(R.id.recyclerView) == null);
        submit(e, "请输入支行名称");
        type(e, R.id.et_zhihang, "北京分行");
        submit(e, "请输入卡号");
        type(e, R.id.et_card_num, "6222000011112222");
        submit(e, "银行卡添加成功");
        assertTrue(e.isFinishing());

        // Resuming the list reloads it from the server, so the added card appears without
        // rebuilding the screen.
        list.resume();
        Host.until(() -> ((BaseQuickAdapter<?, ?>) cards.getAdapter()).getData().size() == 1);
        assertEquals("中国银行 北京分行", row(cards, 0, R.id.tv_bank).getText().toString());
        // The row shows the holder's name and the card number separated by two spaces.
        assertEquals("张三  6222000011112222", row(cards, 0, R.id.tv_card_num).getText().toString());
    }

    @Test
    public void editChangesTheCardInsteadOfAddingOne() throws Exception {
        host.loggedIn("13800000012", "pw");
        // Stores a card on the server directly, with an empty id, before the list opens; bank_id 5
        // is what the edit screen later shows as its bank name.
        MoneyTest.post("api/editBankCard", "id", "", "bank_user_name", "李四", "bank_name", "上海分行",
                "card_nums", "6222333344445555", "bank_id", "5");
        ActivityController<BankCardListActivity> list = Robolectric.buildActivity(BankCardListActivity.class).setup().visible();
        RecyclerView cards = list.get().findViewById(R.id.rlv_bank_card);
        ((View) row(cards, 0, R.id.tv_bank).getParent()).performClick();
        Intent edit = started();
        assertEquals(1, edit.getIntExtra("type", -1));
        list.pause();

        EditBankCardActivity e = Robolectric.buildActivity(EditBankCardActivity.class, edit).setup().get();
        assertTrue(withText(e.findViewById(R.id.title_bar), "编辑银行卡") != null);
        assertEquals("招商银行", ((TextView) e.findViewById(R.id.tv_bank_name)).getText().toString());
        assertEquals("上海分行", ((TextView) e.findViewById(R.id.et_zhihang)).getText().toString());
        type(e, R.id.et_card_num, "6222999988887777");
        submit(e, "银行卡编辑成功");

        list.resume();
        Host.until(() -> row(cards, 0, R.id.tv_card_num).getText().toString().equals("李四  6222999988887777"));
        // After the edit, the list still holds a single card, and that card has the new number.
        assertEquals(1, cards.getAdapter().getItemCount());
    }
}
