/*
 * Lets the user pick one of ten food categories and opens DetailsActivity with that category's
 * label. Before opening it, each tap checks the global mode string Share.OPEN and a stored counter
 * read and written through GetUid.getFirst and GetUid.setFirst. Mode "0", or an empty OPEN, opens
 * the details screen directly. In mode "1" a counter of 0 shows a CommomDialog whose confirm
 * button sends the user to a market page through MarketUtils. In mode "2" a counter of 0 opens
 * both the details screen and a VIEW intent on the URL of the first Share.PINGLIST entry. All ten
 * category cases repeat the same decision tree and differ only in the label they pass, so any
 * change to the flow has to be made in all ten.
 */
package com.jalnelor.chatdemo.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.share.CommomDialog;
import com.jalnelor.chatdemo.share.MarketUtils;
import com.jalnelor.chatdemo.share.PropertiesUtils;
import com.jalnelor.chatdemo.share.Share;
import com.jalnelor.chatdemo.utils.GetUid;

/**
 * Screen holding the category buttons and a back button; it holds no state of its own beyond what
 * GetUid and the static fields of Share provide.
 */
public class SelectorActivity extends Activity {
    private int x = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // view ids in the inflated content; if the order were reversed, the listeners would have
        // no views to attach to.
        setContentView(R.layout.activity_selector);
        // Attaches onViewClicked to every id listed in its @OnClick annotation, which is why no
        // click listeners are set by hand in this activity.
        ButterKnife.bind(this);

    }

    /**
     * Eleven ids route here: selector_back plus the ten category buttons. A new category button
     * needs its id added both to this list and to the switch below, or its taps are never
     * delivered.
     */
    @OnClick({R.id.shuguo, R.id.selector_back, R.id.dianxin, R.id.zhushi, R.id.youzhi, R.id.roudan, R.id.nai, R.id.yinliao, R.id.jianguo, R.id.qita, R.id.tiaoweipin})
    public void onViewClicked(View view) {
        // Branches on the id of the tapped view; an id not matched by any case falls through the
        // switch and does nothing.
        switch (view.getId()) {
            case R.id.selector_back:
                // Back only closes this activity and touches neither the counter nor the mode.
                finish();
                break;
            case R.id.shuguo:
                // TextUtils.isEmpty treats both null and "" as empty, so the equals calls below
                // only run on a non-null OPEN; an empty OPEN skips every prompt and goes to the
                // final else.
                if (!TextUtils.isEmpty(Share.OPEN)) {
                    // Mode "0" ignores the counter entirely and never reads or writes it.
                    if (Share.OPEN.equals("0")) {
                        start("蔬果");
                    } else if (Share.OPEN.equals("1")) {
                        // Trace for mode "1": a counter of 1 opens details and then writes 0, so
                        // the next tap on any category lands in the 0 branch and gets the prompt.
                        if (GetUid.getFirst(this) == 1) {
                            start("蔬果");
                            GetUid.setFirst(this, 0);
                        } else if (GetUid.getFirst(this) == 0) {
                            // The lookup key is the id of the first PINGLIST entry turned into a
                            // string by concatenation with "". This branch needs the list to hold
                            // at least one entry, and a null result means neither the dialog nor
                            // the details screen appears for this tap.
                            if (PropertiesUtils.getMarkeyName(this, "" + Share.PINGLIST.get(0).getId()) != null) {
                                // The dialog body text comes from getMsg2 of the same first entry,
                                // and the dialog is given the R.style.dialog theme.
                                new CommomDialog(this, R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            // Writing 2 before leaving for the market moves later
                                            // taps into the final else of this mode, so the prompt
                                            // is not offered again after a confirm.
                                            GetUid.setFirst(SelectorActivity.this, 2);
                                            // The market name is looked up again here instead of
                                            // being reused from the check above, and it is passed
                                            // with the fixed package literal to launchAppDetail.
                                            MarketUtils.launchAppDetail(SelectorActivity.this, "com.example.targetapp", PropertiesUtils.getMarkeyName(SelectorActivity.this, "" + Share.PINGLIST.get(0).getId()));
                                            dialog.dismiss();
                                        } else {
                                            // Cancel writes 0, which keeps the counter in the
                                            // prompt branch, so the dialog reappears on the next
                                            // category tap. Neither button opens the details
                                            // screen.
                                            GetUid.setFirst(SelectorActivity.this, 0);
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitle("提示").show();
                            }
                        } else {
                            // Reached for any counter other than 0 or 1, for example 2 after a
                            // confirmed prompt. The details screen then opens without any prompt.
                            start("蔬果");
                        }
                    } else if (Share.OPEN.equals("2")) {
                        // Unlike mode "1", a counter of 1 here opens details without rewriting the
                        // counter, so in mode "2" a value of 1 never reaches the URL branch.
                        if (GetUid.getFirst(this) == 1) {
                            start("蔬果");
                        } else if (GetUid.getFirst(this) == 0) {
                            // The counter is set to 2 before anything is started, so only the
                            // first tap in this state opens the URL. Every later tap takes the
                            // final else.
                            GetUid.setFirst(this, 2);
                            // The details screen is started first, and the browser activity
                            // started below goes on top of it. Going back from the page then
                            // returns to the details screen.
                            start("蔬果");
                            Intent intent = new Intent();
                            // ACTION_VIEW with a data Uri lets the system pick a handler for the
                            // link; if no installed app can handle it, startActivity throws
                            // ActivityNotFoundException.
                            intent.setAction("android.intent.action.VIEW");
                            // The link is read from the first PINGLIST entry through getUrl and is
                            // parsed without further checks.
                            Uri content_url = Uri.parse(Share.PINGLIST.get(0).getUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                        } else {
                            // A counter other than 0 or 1 just opens details; after the first URL
                            // visit this is the usual path in mode "2".
                            start("蔬果");
                        }

                    }
                } else {
                    // With no mode set, the category always opens directly, whatever the counter
                    // holds.
                    start("蔬果");
                }


                break;
            // Same decision tree as the first category, with the label "零食" passed to start in
            // every branch that opens details.
            case R.id.dianxin:
                if (!TextUtils.isEmpty(Share.OPEN)) {
                    if (Share.OPEN.equals("0")) {
                        start("零食");
                    } else if (Share.OPEN.equals("1")) {
                        // As above, a stored 1 is consumed by this tap: details open and the
                        // counter drops to 0.
                        if (GetUid.getFirst(this) == 1) {
                            start("零食");
                            GetUid.setFirst(this, 0);
                        } else if (GetUid.getFirst(this) == 0) {
                            // The same first PINGLIST entry is used for every category, so the
                            // prompt does not depend on which category was tapped.
                            if (PropertiesUtils.getMarkeyName(this, "" + Share.PINGLIST.get(0).getId()) != null) {
                                new CommomDialog(this, R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            // Confirming from this category writes the shared
                                            // counter, so the prompt is also skipped for all the
                                            // other categories afterwards.
                                            GetUid.setFirst(SelectorActivity.this, 2);
                                            MarketUtils.launchAppDetail(SelectorActivity.this, "com.example.targetapp", PropertiesUtils.getMarkeyName(SelectorActivity.this, "" + Share.PINGLIST.get(0).getId()));
                                            dialog.dismiss();
                                        } else {
                                            GetUid.setFirst(SelectorActivity.this, 0);
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitle("提示").show();
                            }
                        } else {
                            start("零食");
                        }
                    } else if (Share.OPEN.equals("2")) {
                        if (GetUid.getFirst(this) == 1) {
                            start("零食");
                        } else if (GetUid.getFirst(this) == 0) {
                            // The counter is shared across categories, so a URL opened from this
                            // button also stops the URL from opening when another category is
                            // tapped later.
                            GetUid.setFirst(this, 2);
                            start("零食");
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(Share.PINGLIST.get(0).getUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                        } else {
                            start("零食");
                        }

                    }
                } else {
                    start("零食");
                }

                break;
            // Passes "主食" through the same mode and counter checks; only the label differs from
            // the other cases.
            case R.id.zhushi:
                if (!TextUtils.isEmpty(Share.OPEN)) {
                    if (Share.OPEN.equals("0")) {
                        start("主食");
                    } else if (Share.OPEN.equals("1")) {
                        // The counter is read once for the 1 test and again for the 0 test;
                        // between the two reads nothing in this method writes it.
                        if (GetUid.getFirst(this) == 1) {
                            start("主食");
                            GetUid.setFirst(this, 0);
                        } else if (GetUid.getFirst(this) == 0) {
                            // A null market name leaves the tap without any visible result in this
                            // branch, unlike mode "0", where the screen always opens.
                            if (PropertiesUtils.getMarkeyName(this, "" + Share.PINGLIST.get(0).getId()) != null) {
                                new CommomDialog(this, R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            // Confirm and cancel both finish by dismissing the
                                            // dialog themselves, since the listener is responsible
                                            // for closing it.
                                            GetUid.setFirst(SelectorActivity.this, 2);
                                            MarketUtils.launchAppDetail(SelectorActivity.this, "com.example.targetapp", PropertiesUtils.getMarkeyName(SelectorActivity.this, "" + Share.PINGLIST.get(0).getId()));
                                            dialog.dismiss();
                                        } else {
                                            GetUid.setFirst(SelectorActivity.this, 0);
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitle("提示").show();
                            }
                        } else {
                            start("主食");
                        }
                    } else if (Share.OPEN.equals("2")) {
                        if (GetUid.getFirst(this) == 1) {
                            start("主食");
                        } else if (GetUid.getFirst(this) == 0) {
                            // Trace: the counter holds 0 and the mode is "2". It becomes 2,
                            // details open with "主食", then the page opens on top; the next tap
                            // sees 2 and only opens details.
                            GetUid.setFirst(this, 2);
                            start("主食");
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(Share.PINGLIST.get(0).getUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                        } else {
                            start("主食");
                        }

                    }
                } else {
                    start("主食");
                }
                break;
            // Handles the "油脂" button with the identical tree; a change to the prompt rules made
            // in another case must be mirrored here.
            case R.id.youzhi:
                if (!TextUtils.isEmpty(Share.OPEN)) {
                    if (Share.OPEN.equals("0")) {
                        start("油脂");
                    } else if (Share.OPEN.equals("1")) {
                        // Starting details before writing 0 means a failure in start leaves the
                        // counter at 1.
                        if (GetUid.getFirst(this) == 1) {
                            start("油脂");
                            GetUid.setFirst(this, 0);
                        } else if (GetUid.getFirst(this) == 0) {
                            // The market-name lookup takes this activity as its context, and the
                            // dialog is built only when the name is found.
                            if (PropertiesUtils.getMarkeyName(this, "" + Share.PINGLIST.get(0).getId()) != null) {
                                new CommomDialog(this, R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            // The anonymous listener refers to the activity as
                                            // SelectorActivity.this because a bare this would be
                                            // the listener object.
                                            GetUid.setFirst(SelectorActivity.this, 2);
                                            MarketUtils.launchAppDetail(SelectorActivity.this, "com.example.targetapp", PropertiesUtils.getMarkeyName(SelectorActivity.this, "" + Share.PINGLIST.get(0).getId()));
                                            dialog.dismiss();
                                        } else {
                                            GetUid.setFirst(SelectorActivity.this, 0);
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitle("提示").show();
                            }
                        } else {
                            start("油脂");
                        }
                    } else if (Share.OPEN.equals("2")) {
                        if (GetUid.getFirst(this) == 1) {
                            start("油脂");
                        } else if (GetUid.getFirst(this) == 0) {
                            // Only the 0 state sends the user to the web page; 1 and other values
                            // only open details here.
                            GetUid.setFirst(this, 2);
                            start("油脂");
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(Share.PINGLIST.get(0).getUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                        } else {
                            start("油脂");
                        }

                    }
                } else {
                    start("油脂");
                }

                break;
            // The "roudan" button passes the label "蛋类"; DetailsActivity receives that text, not
            // the view id.
            case R.id.roudan:
                if (!TextUtils.isEmpty(Share.OPEN)) {
                    if (Share.OPEN.equals("0")) {
                        start("蛋类");
                    } else if (Share.OPEN.equals("1")) {
                        // Same one-shot use of the value 1 as in the other cases: it opens details
                        // once and arms the prompt.
                        if (GetUid.getFirst(this) == 1) {
                            start("蛋类");
                            GetUid.setFirst(this, 0);
                        } else if (GetUid.getFirst(this) == 0) {
                            // The id is converted to text so it can serve as the lookup key for
                            // PropertiesUtils.
                            if (PropertiesUtils.getMarkeyName(this, "" + Share.PINGLIST.get(0).getId()) != null) {
                                new CommomDialog(this, R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            // The counter write and the market launch both happen
                                            // inside the dialog callback, so they run only after
                                            // the user answers and not when the dialog is shown.
                                            GetUid.setFirst(SelectorActivity.this, 2);
                                            MarketUtils.launchAppDetail(SelectorActivity.this, "com.example.targetapp", PropertiesUtils.getMarkeyName(SelectorActivity.this, "" + Share.PINGLIST.get(0).getId()));
                                            dialog.dismiss();
                                        } else {
                                            GetUid.setFirst(SelectorActivity.this, 0);
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitle("提示").show();
                            }
                        } else {
                            start("蛋类");
                        }
                    } else if (Share.OPEN.equals("2")) {
                        if (GetUid.getFirst(this) == 1) {
                            start("蛋类");
                        } else if (GetUid.getFirst(this) == 0) {
                            // Setting 2 first keeps this one-time path from running again even if
                            // one of the starts below throws.
                            GetUid.setFirst(this, 2);
                            start("蛋类");
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(Share.PINGLIST.get(0).getUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                        } else {
                            start("蛋类");
                        }

                    }
                } else {
                    start("蛋类");
                }
                break;
            // Label "奶" goes through the same checks as every other category.
            case R.id.nai:
                if (!TextUtils.isEmpty(Share.OPEN)) {
                    if (Share.OPEN.equals("0")) {
                        start("奶");
                    } else if (Share.OPEN.equals("1")) {
                        // A counter of 1 in mode "1" behaves as a single free pass before the
                        // prompt starts appearing.
                        if (GetUid.getFirst(this) == 1) {
                            start("奶");
                            GetUid.setFirst(this, 0);
                        } else if (GetUid.getFirst(this) == 0) {
                            // When the market name is missing, the counter stays 0 and the next
                            // tap makes the same lookup again.
                            if (PropertiesUtils.getMarkeyName(this, "" + Share.PINGLIST.get(0).getId()) != null) {

                                new CommomDialog(this, R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            // After confirm the counter is 2, which mode "1"
                                            // treats like any value other than 0 or 1, so details
                                            // open without a prompt from then on.
                                            GetUid.setFirst(SelectorActivity.this, 2);
                                            MarketUtils.launchAppDetail(SelectorActivity.this, "com.example.targetapp", PropertiesUtils.getMarkeyName(SelectorActivity.this, "" + Share.PINGLIST.get(0).getId()));
                                            dialog.dismiss();
                                        } else {
                                            GetUid.setFirst(SelectorActivity.this, 0);
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitle("提示").show();
                            }
                        } else {
                            start("奶");
                        }
                    } else if (Share.OPEN.equals("2")) {
                        // In mode "2" a counter of 1 is never changed by this branch, so the user
                        // keeps getting details with no page.
                        if (GetUid.getFirst(this) == 1) {
                            start("奶");

                        } else if (GetUid.getFirst(this) == 0) {
                            GetUid.setFirst(this, 2);
                            start("奶");
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(Share.PINGLIST.get(0).getUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                        } else {
                            start("奶");
                        }

                    }
                } else {
                    start("奶");
                }
                break;
            // The "饮料" category follows the same tree; only the label string differs.
            case R.id.yinliao:
                if (!TextUtils.isEmpty(Share.OPEN)) {
                    if (Share.OPEN.equals("0")) {
                        start("饮料");
                    } else if (Share.OPEN.equals("1")) {
                        // Mode "1" is the only mode that writes 0 in response to a tap, here and
                        // in the cancel path of the dialog.
                        if (GetUid.getFirst(this) == 1) {
                            start("饮料");
                            GetUid.setFirst(this, 0);
                        } else if (GetUid.getFirst(this) == 0) {
                            // The same PINGLIST entry supplies the lookup id, the dialog text and,
                            // in mode "2", the URL.
                            if (PropertiesUtils.getMarkeyName(this, "" + Share.PINGLIST.get(0).getId()) != null) {
                                new CommomDialog(this, R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            // The literal package name passed to launchAppDetail
                                            // is the same in every case, so all confirms lead to
                                            // the same market target.
                                            GetUid.setFirst(SelectorActivity.this, 2);
                                            MarketUtils.launchAppDetail(SelectorActivity.this, "com.example.targetapp", PropertiesUtils.getMarkeyName(SelectorActivity.this, "" + Share.PINGLIST.get(0).getId()));
                                            dialog.dismiss();
                                        } else {
                                            GetUid.setFirst(SelectorActivity.this, 0);
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitle("提示").show();
                            }
                        } else {
                            start("饮料");
                        }
                    } else if (Share.OPEN.equals("2")) {
                        if (GetUid.getFirst(this) == 1) {
                            start("饮料");
                        } else if (GetUid.getFirst(this) == 0) {
                            // In mode "2" the value 2 written here is final: no code on this
                            // screen moves it back to 0 or 1.
                            GetUid.setFirst(this, 2);
                            start("饮料");
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(Share.PINGLIST.get(0).getUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                        } else {
                            start("饮料");
                        }

                    }
                } else {
                    start("饮料");
                }

                break;
            // The "坚果" label; the flow is identical to the other categories, including the lack of
            // any effect when OPEN holds an unknown value.
            case R.id.jianguo:
                if (!TextUtils.isEmpty(Share.OPEN)) {
                    if (Share.OPEN.equals("0")) {
                        start("坚果");
                    } else if (Share.OPEN.equals("1")) {
                        // The details screen opens before the counter write, so the activity
                        // launch is requested even when the counter is 1.
                        if (GetUid.getFirst(this) == 1) {
                            start("坚果");
                            GetUid.setFirst(this, 0);
                        } else if (GetUid.getFirst(this) == 0) {
                            // This check needs a non-empty PINGLIST; it reads index 0 directly.
                            if (PropertiesUtils.getMarkeyName(this, "" + Share.PINGLIST.get(0).getId()) != null) {
                                new CommomDialog(this, R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            // Choosing confirm writes 2 for the whole app, not
                                            // only for this category, because the counter carries
                                            // no category key.
                                            GetUid.setFirst(SelectorActivity.this, 2);
                                            MarketUtils.launchAppDetail(SelectorActivity.this, "com.example.targetapp", PropertiesUtils.getMarkeyName(SelectorActivity.this, "" + Share.PINGLIST.get(0).getId()));
                                            dialog.dismiss();
                                        } else {
                                            GetUid.setFirst(SelectorActivity.this, 0);
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitle("提示").show();
                            }
                        } else {
                            start("坚果");
                        }
                    } else if (Share.OPEN.equals("2")) {
                        if (GetUid.getFirst(this) == 1) {
                            start("坚果");
                        } else if (GetUid.getFirst(this) == 0) {
                            // Trace: mode "2", counter 0. The counter becomes 2, then "坚果" opens,
                            // then the link opens over it.
                            GetUid.setFirst(this, 2);
                            start("坚果");
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(Share.PINGLIST.get(0).getUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                        } else {
                            start("坚果");
                        }

                    }
                } else {
                    start("坚果");
                }

                break;
            // The "其它" button uses the same routing as the other categories.
            case R.id.qita:
                if (!TextUtils.isEmpty(Share.OPEN)) {
                    if (Share.OPEN.equals("0")) {
                        start("其它");
                    } else if (Share.OPEN.equals("1")) {
                        // Like every other case, this reads the counter through GetUid on each tap
                        // instead of keeping a copy in the activity.
                        if (GetUid.getFirst(this) == 1) {
                            start("其它");
                            GetUid.setFirst(this, 0);
                        } else if (GetUid.getFirst(this) == 0) {
                            // As in the other cases, no fallback opens the details screen when
                            // this lookup returns null.
                            if (PropertiesUtils.getMarkeyName(this, "" + Share.PINGLIST.get(0).getId()) != null) {
                                new CommomDialog(this, R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            GetUid.setFirst(SelectorActivity.this, 2);
                                            MarketUtils.launchAppDetail(SelectorActivity.this, "com.example.targetapp", PropertiesUtils.getMarkeyName(SelectorActivity.this, "" + Share.PINGLIST.get(0).getId()));
                                            dialog.dismiss();
                                        } else {
                                            // Cancel restores 0, so repeated cancels keep bringing
                                            // the dialog back on each category tap.
                                            GetUid.setFirst(SelectorActivity.this, 0);
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitle("提示").show();
                            }
                        } else {
                            start("其它");
                        }
                    } else if (Share.OPEN.equals("2")) {
                        if (GetUid.getFirst(this) == 1) {
                            start("其它");
                        } else if (GetUid.getFirst(this) == 0) {
                            // The write to 2 comes before either start, matching the other mode
                            // "2" cases.
                            GetUid.setFirst(this, 2);
                            start("其它");
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(Share.PINGLIST.get(0).getUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                        } else {
                            start("其它");
                        }

                    }
                } else {
                    start("其它");
                }
                break;
            // The "tiaoweipin" button passes "调味", the last of the ten category labels.
            case R.id.tiaoweipin:
                if (!TextUtils.isEmpty(Share.OPEN)) {
                    if (Share.OPEN.equals("0")) {
                        start("调味");
                    } else if (Share.OPEN.equals("1")) {
                        // A counter of 1 opens the category and changes the next tap's path to the
                        // prompt.
                        if (GetUid.getFirst(this) == 1) {
                            start("调味");
                            GetUid.setFirst(this, 0);
                        } else if (GetUid.getFirst(this) == 0) {
                            // This branch does nothing when the market name for the first entry is
                            // absent.
                            if (PropertiesUtils.getMarkeyName(this, "" + Share.PINGLIST.get(0).getId()) != null) {
                                new CommomDialog(this, R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            // Confirm stores 2 first and then opens the market
                                            // page for the looked-up name.
                                            GetUid.setFirst(SelectorActivity.this, 2);
                                            MarketUtils.launchAppDetail(SelectorActivity.this, "com.example.targetapp", PropertiesUtils.getMarkeyName(SelectorActivity.this, "" + Share.PINGLIST.get(0).getId()));
                                            dialog.dismiss();
                                        } else {
                                            GetUid.setFirst(SelectorActivity.this, 0);
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitle("提示").show();
                            }
                        } else {
                            start("调味");
                        }
                    } else if (Share.OPEN.equals("2")) {
                        if (GetUid.getFirst(this) == 1) {
                            start("调味");
                        } else if (GetUid.getFirst(this) == 0) {
                            // The first tap in state 0 both opens the category and sends the user
                            // to the page from the first PINGLIST entry.
                            GetUid.setFirst(this, 2);
                            start("调味");
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(Share.PINGLIST.get(0).getUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                        } else {
                            start("调味");
                        }

                    }
                } else {
                    // With OPEN empty, this last case also opens details directly.
                    start("调味");
                }

                break;
        }
    }

    /**
     * Opens DetailsActivity through an explicit intent and puts the category label under the extra
     * key "index". The value is the label text itself, such as "主食", and never a number, so the
     * receiving screen must read a String.
     */
    private void start(String index) {
        startActivity(new Intent(this, DetailsActivity.class).putExtra("index", index));
    }
}
