/*
 * Builds a screen with three buttons, each of which turns an id into a Telegram link of the form
 * telegram.me/<id>?startgroup=new and opens it with an ACTION_VIEW intent. It also sets up an
 * options menu of dialogs and store links. The button listeners are attached in
 * onCreateOptionsMenu, so they exist only after the menu is created, which follows onCreate
 * setting the layout. Two buttons append a number from randomNumberGenerator, held in the shared
 * MembersSec field, to the id. One of those first fills the text field with five random lowercase
 * letters. Menu choices show centred MaterialDialog texts or hand off to a store app.
 */
package ir.welvarel.mahan.telegramadder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Random;

public class MainActivity extends AppCompatActivity {
    /**
     * Holds the last suffix drawn by the first two buttons; each click overwrites it before
     * building the link and the toast, so both show the same number.
     */
    public int MembersSec;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // These lookups rely on setContentView having run in onCreate, since the buttons come from
        // that layout.
        final Button addWithNumber = findViewById(R.id.button);
        final Button addRandomId = findViewById(R.id.button2);
        final Button addAsTyped = findViewById(R.id.button3);

        addWithNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText id = findViewById(R.id.editText1);
                // The number is drawn before the length check, so a rejected short id still
                // replaces MembersSec.
                MembersSec = randomNumberGenerator();
                // length() counts the characters of the typed text, so a one-letter id like "a" is
                // refused, while "ab" passes and becomes, say, ab57.
                if (id.length() < 2) {
                    Toast.makeText(MainActivity.this, "آیدی باید حداقل از ۲ حرف تشکیل شده باشد", Toast.LENGTH_SHORT).show();
                } else {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://telegram.me/" +  id.getText() + MembersSec + "?startgroup=new"));
                    startActivity(i);
                    Toast.makeText(MainActivity.this, "آیدی :     " +  id.getText() + MembersSec, Toast.LENGTH_SHORT).show();
                }
            }
        });

        addRandomId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText id = findViewById(R.id.editText1);
                MembersSec = randomNumberGenerator();
                String IDEN;
                char c;

                Random r1 = new Random();
                Random r2 = new Random();
                Random r3 = new Random();
                Random r4 = new Random();
                Random r5 = new Random();

                // nextInt(26) gives 0..25, and adding 'a' spans 'a' to 'z'; for example, 3 gives
                // 'd'.
                c = (char)(r1.nextInt(26) + 'a');
                String S1 = String.valueOf(c);

                c = (char)(r2.nextInt(26) + 'a');
                String S2 = String.valueOf(c);

                c = (char)(r3.nextInt(26) + 'a');
                String S3 = String.valueOf(c);

                c = (char)(r4.nextInt(26) + 'a');
                String S4 = String.valueOf(c);

                c = (char)(r5.nextInt(26) + 'a');
                String S5 = String.valueOf(c);
                IDEN = S1+S2+S3+S4+S5;
                // Writing the generated letters into the field lets the toast below read them back
                // through id.getText().
                id.setText(IDEN);
                Intent i = new Intent(Intent.ACTION_VIEW);
                // Rebuilds the same five letters from S1..S5 rather than IDEN, then appends the
                // number.
                i.setData(Uri.parse("https://telegram.me/"+ S1 +S2+S3+S4+S5+ MembersSec + "?startgroup=new"));
                startActivity(i);
                Toast.makeText(MainActivity.this, "آیدی :    " +  id.getText() + MembersSec, Toast.LENGTH_SHORT).show();

            }
        });

        addAsTyped.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText id = findViewById(R.id.editText1);
                // This button sends the text unchanged, so it requires at least five characters
                // instead of two and adds no number.
                if (id.length() < 5) {
                    Toast.makeText(MainActivity.this, "آیدی باید حداقل از ۵ حرف تشکیل شده باشد", Toast.LENGTH_SHORT).show();
                } else {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://telegram.me/" +  id.getText() + "?startgroup=new"));
                    startActivity(i);
                    Toast.makeText(MainActivity.this, "آیدی :    " +  id.getText(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        return true;
    }
    /**
     * Returns a value from Low up to High minus one: nextInt(199) yields 0..198, and adding 1
     * gives 1..199, so 200 is never produced.
     */
    private int randomNumberGenerator() {
        int Low = 1;
        int High = 200;
        Random random = new Random();
        return random.nextInt(High - Low) + Low;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // Only this branch returns true directly; every other item, handled or not, goes on to the
        // superclass call at the end.
        if (id == R.id.Aboutus) {
            new MaterialDialog.Builder(this)
                    .content("با یاد او که هرچه داریم از اوست" + "\n\n" + "با عرض سلام و تشکر بابت خرید این اپلیکیشن" + "\n\n" + "برنامه نویس :" + "\n\n" + "سینا مرادی" + "\n\n" + "گرافیست :" + "\n\n" + "پویا تهرانی" + "\n\n" + "حامی :" + "\n\n" + "رضا کاظمی" + "\n\n" + "با آرزوی موفقیت")
                    .contentGravity(GravityEnum.CENTER)
                    .positiveText("بازگشت")
                    .show();

            return true;
        }
        else if (id == R.id.ContactUs) {
            new MaterialDialog.Builder(this)
                    .content("منتظر پیشنهادات و انتقادات سازنده شما هستیم" + "\n\n" + "ایمیل ما جهت تماس :" + "\n\n" + "contact@studio.example" + "\n\n" + "با تشکر از حمایت شما.")
                    .contentGravity(GravityEnum.CENTER)
                    .positiveText("بازگشت")
                    .show();

        }
        else if (id == R.id.RateUs) {
            // setPackage restricts the intent to the store app's package, so startActivity opens
            // the details page only in that app.
            Intent i = new Intent(Intent.ACTION_EDIT);
            i.setData(Uri.parse("bazaar://details?id=" + "ir.welvarel.mahan.teletopup"));
            i.setPackage("com.farsitel.bazaar");
            startActivity(i);
        }
        else if (id == R.id.OtherApps) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("bazaar://collection?slug=by_author&aid=mahan-studio"));
            i.setPackage("com.farsitel.bazaar");
            startActivity(i);
        }
        else if (id == R.id.Help) {
            new MaterialDialog.Builder(this)
                    .content("با تشکر از حمایت شما." + "\n\n" + "از دکمه \"اضافه کردن آیدی بدون تغییر\" شما می توانید آیدی خود را به صورت مستقیم و بدون تغییر به کانال مورد نظر اضافه کنید." + "\n\n" + "از دکمه \"ایجاد عدد به صورت خودکار و ارسال\" شما می توانید آیدی مورد نظر را وارد کرده، برای مثال ( Example )  و با فشردن این دکمه آن را ارسال کنید. در این صورت اپلیکیشن به صورت خودکار اعدادی بین ۰ تا ۲۰۰ را به آن اضافه میکند، برای مثال : ( Example142 )." + "\n\n" + "از دکمه \"ایجاد آیدی و عدد به صورت خودکار و ارسال\" شما می توانید بدون وارد کردن آیدی، افراد مختلف را به صورت خودکار به کانال خود اضافه کنید. ( آیدی و عدد به صورت خودکار توسط اپلیکیشن ساخته شده و به کانال شما اضافه میکند.)" + "\n\n" + "نکته : آیدی باید حتما انگلیسی باشد و حداقل از ۵ حرف تشکیل شده باشد." + "\n\n" + "با آرزوی موفقیت برای شما.")
                    .positiveText("بازگشت")
                    .show();
        }
        // Lets the base activity process items not consumed above; its result is returned for
        // every branch except the about dialog.
        return super.onOptionsItemSelected(item);
    }
}
