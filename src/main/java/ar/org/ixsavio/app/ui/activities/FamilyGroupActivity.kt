/*
 * Lists the stored family members other than the current user and lets one be picked as the new
 * current user. onStart rebuilds the back button, the list and the current user's name every time
 * the screen starts, so a change made elsewhere shows on return. Picking a user through the
 * FamilyListener callback rewrites every stored user's isCurrent flag, saves the list, and closes
 * the screen.
 */
package ar.org.ixsavio.app.ui.activities

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ar.org.ixsavio.app.R
import ar.org.ixsavio.app.interfaces.FamilyListener
import ar.org.ixsavio.app.model.User
import ar.org.ixsavio.app.ui.adapters.FamilyAdapter
import ar.org.ixsavio.app.utils.UsersUtils

class FamilyGroupActivity : AppCompatActivity(), FamilyListener {
    private lateinit var users: List<User>
    private lateinit var adapter: FamilyAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_familly_credentials)
    }

    override fun onStart() {
        super.onStart()

        val context: Context = this

        val ivBack: ImageView = findViewById(R.id.ivBack)
        ivBack.setOnClickListener {
            onBackPressed()
        }

        users = UsersUtils.getUsers(context)
        // skip the logged in user
        users = users.filter {
            !it.isCurrent
        }.toMutableList()

        val rvFamily: RecyclerView = findViewById(R.id.rvFamily)
        adapter = FamilyAdapter(context, users, this)
        rvFamily.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvFamily.adapter = adapter

        val tvName: TextView = findViewById(R.id.tvName)
        tvName.text = UsersUtils.getCurrentUser(context).nombre
    }

    override fun onUserChange(user: User) {
        val context: Context = this
        val allUsers = UsersUtils.getUsers(context)
        allUsers.forEach {
            // Matching is by afiliado.documento, so every stored user with the picked user's
            // documento becomes current and all the others lose the flag.
            it.isCurrent = it.afiliado.documento == user.afiliado.documento
        }
        UsersUtils.setUsers(context, allUsers)

        finish()
    }
}
