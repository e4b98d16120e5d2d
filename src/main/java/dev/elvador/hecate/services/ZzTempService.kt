package dev.elvador.hecate.services
class BroadcastReceiverService : android.app.Service() { override fun onBind(i: android.content.Intent?) = null }
