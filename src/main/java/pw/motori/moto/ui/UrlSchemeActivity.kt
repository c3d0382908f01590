package pw.motori.moto.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity as BaseActivity
import com.google.zxing.WriterException
import pw.motori.moto.databinding.ActivityLogcatBinding
import pw.motori.moto.b.toast
import pw.motori.moto.server.VpnMainActivity

class UrlSchemeActivity : BaseActivity() {

    private lateinit var binding: ActivityLogcatBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLogcatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Stays empty unless a plain-text share carries text or a viewed URI has a url
        // parameter, so the toast can show nothing.
        var url = ""
        try {
            intent?.let {
                when (it.action) {
                    Intent.ACTION_SEND -> {
                        if ("text/plain" == it.type) {
                            it.getStringExtra(Intent.EXTRA_TEXT)?.let { sharedText -> url = sharedText }
                        }
                    }
                    Intent.ACTION_VIEW -> {
                        url = intent.data?.getQueryParameter("url") ?: ""
                    }
                }
            }

            toast(url)
            // Finishing after starting VpnMainActivity keeps this activity off the back stack.
            startActivity(Intent(this, VpnMainActivity::class.java))
            finish()
        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }
}
